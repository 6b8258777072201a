/*
 * Treats null and whitespace-only text as empty; trim counts every character up to U+0020 as
 * blank.
 */
package com.library.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串或只有空白字符都算空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }
}
