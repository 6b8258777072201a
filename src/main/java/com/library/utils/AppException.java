/*
 * Process-wide crash logger installed by init. It becomes the default uncaught-exception handler
 * and logs the version name, thread name and stack trace through LogUtil. It then forwards to the
 * handler that was in place before init.
 */
package com.library.utils;

import android.content.Context;
import android.util.Log;

/**
 * 全局未捕获异常处理：记录日志后交还给系统原来的处理器
 */
public class AppException implements Thread.UncaughtExceptionHandler {

    private static AppException instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    private AppException() {
    }

    public static synchronized AppException getInstance() {
        if (instance == null) {
            instance = new AppException();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Guards against repeated init calls; otherwise the handler would store itself as
        // defaultHandler and call itself endlessly when forwarding.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        LogUtil.log(AppException.class, "版本 " + AppUtils.getVersionName(context) + "，线程 " + thread.getName()
                + " 未捕获异常：" + Log.getStackTraceString(ex));
        if (defaultHandler != null) {
            // Skipped when no handler was set before init; the crashed thread then just ends after
            // logging.
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
