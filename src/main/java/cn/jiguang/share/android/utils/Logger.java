/*
 * Three static methods that forward a tag and message unchanged to the error, debug and warning
 * levels.
 */
package cn.jiguang.share.android.utils;

import android.util.Log;

/**
 * 日志输出（android.util.Log）
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
