/*
 * Singleton offering two ActivityManager queries: whether this app's process is in the foreground,
 * and whether a service with a given class name is running.
 */
package com.belsara.rlrw.method;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用运行状态查询
 */
public class JFMConfig {
    private static JFMConfig instance;

    public static synchronized JFMConfig getInstance() {
        if (instance == null) {
            instance = new JFMConfig();
        }
        return instance;
    }

    /**
     * 本应用进程是否在前台
     */
    public boolean isTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list counts as not in the foreground.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process named after the package is checked; other processes of the app
                // are ignored.
                if (context.getPackageName().equals(process.processName)) {
                    // Only IMPORTANCE_FOREGROUND counts, so a process that is merely visible gives
                    // false.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    /**
     * 名为 className 的服务是否在运行
     */
    public boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service; on newer Android versions the list
        // holds only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                // Compares the full class name only, so the same name in another package would
                // also match.
                if (className.equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
