/*
 * Thin wrapper over android.util.Base64. encode uses NO_WRAP so the output is one line, while
 * decode with DEFAULT also accepts text containing line breaks.
 */
package com.library.utils;

/**
 * Base64 编解码（标准字母表，带补位，不换行）
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * 非法的 Base64 文本抛出 IllegalArgumentException
     */
    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }
}
