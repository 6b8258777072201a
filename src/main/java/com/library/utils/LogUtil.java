/*
 * Writes to Logcat at info level, or at debug level through log_d, using the class's simple name
 * as tag. String.valueOf writes a null message as "null".
 */
package com.library.utils;

import android.util.Log;

/**
 * 日志工具，tag 可以是字符串或类（取类名）
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(Class<?> cls, String msg) {
        log(cls.getSimpleName(), msg);
    }

    /**
     * 调试级别日志
     */
    public static void log_d(Class<?> cls, String msg) {
        Log.d(cls.getSimpleName(), String.valueOf(msg));
    }
}
