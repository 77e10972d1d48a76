/*
 * Thin wrappers over android.util.Log; the one-argument error and warning calls log under the
 * fixed TAG, and the others log under whatever tag the caller passes.
 */
package com.belsara.rlrw.util;

import android.util.Log;

/**
 * 日志工具（android.util.Log）
 */
public class LogUtil {
	private static final String TAG = "RLRW";

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void w(String msg) {
		Log.w(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
