/*
 * Static helpers about this app: its version name, starting the package installer for an APK file,
 * and ActivityManager checks. The checks cover whether this process is in the foreground, whether
 * it is the main process, and whether a named service is running. The two process checks share
 * getMyProcess, which finds this process's entry by pid.
 */
package com.library.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;

import java.io.File;
import java.util.List;

/**
 * 应用相关工具
 */
public class AppUtils {

    /**
     * 当前应用的版本名，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 调起系统安装界面安装 apk
     */
    public static void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 本应用是否已不在前台
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager.RunningAppProcessInfo info = getMyProcess(context);
        // Returns false when this process is not in the running list, so an unknown state counts
        // as foreground.
        return info != null && info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    /**
     * 当前进程是否应用的主进程（进程名等于包名）
     */
    public static boolean isProcessRunning(Context context) {
        ActivityManager.RunningAppProcessInfo info = getMyProcess(context);
        // A process declared with its own android:process name, such as package:suffix, fails this
        // equality.
        return info != null && context.getPackageName().equals(info.processName);
    }

    /**
     * 指定类名的服务是否在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes the cap on how many services are listed. className must be the
        // fully qualified name, as ComponentName.getClassName returns it.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                if (className.equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ActivityManager.RunningAppProcessInfo getMyProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            // Matching on pid picks this process's own entry out of all listed processes.
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info;
                }
            }
        }
        return null;
    }
}
