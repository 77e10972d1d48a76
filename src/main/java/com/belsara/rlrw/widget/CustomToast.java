/*
 * Shows one toast at a time and cuts it short after a chosen number of milliseconds. Each call
 * drops the pending cancel and any visible toast, then posts a new cancel on the main looper.
 */
package com.belsara.rlrw.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 自定义显示时长的Toast：显示后过duration毫秒取消（最长为Toast.LENGTH_LONG的时长）
 */
public class CustomToast {
	private static Toast mToast;
	private static Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Cancels whichever toast mToast holds when it runs, so only the latest toast is cut short.
	 */
	private static Runnable r = new Runnable() {
		public void run() {
			mToast.cancel();
		}
	};

	public static void showToast(Context mContext, String text, int duration) {
		mHandler.removeCallbacks(r);
		if (mToast != null) {
			mToast.cancel();
		}
		// Above 2000 ms the long length is requested: 3000 shows the long toast and cancels it at
		// 3 s, while 1500 uses the short length.
		mToast = Toast.makeText(mContext.getApplicationContext(), text,
				duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		mHandler.postDelayed(r, duration);
		mToast.show();
	}

	public static void showToast(Context mContext, int resId, int duration) {
		showToast(mContext, mContext.getResources().getString(resId), duration);
	}
}
