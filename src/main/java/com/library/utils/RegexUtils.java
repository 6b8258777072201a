/*
 * Pattern.matches compiles the regex on every call and must match the whole input. A null input
 * returns false instead of throwing.
 */
package com.library.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class RegexUtils {

    /**
     * 11 位手机号码，1 开头，第二位 3-9
     */
    public static boolean isPhoneNo(String phone) {
        return match("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 全部由数字组成
     */
    public static boolean isNumStr(String str) {
        return match("^\\d+$", str);
    }

    /**
     * 整个字符串是否匹配正则 regex，null 不匹配
     */
    public static boolean match(String regex, String str) {
        return str != null && Pattern.matches(regex, str);
    }
}
