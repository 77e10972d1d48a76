/*
 * Shows short on-screen messages from any thread by posting the work to the main looper, where one
 * shared Toast is reused. Each new message replaces the text and duration of the toast already on
 * screen instead of queuing another toast. The text overloads drop null messages and messages
 * equal to "" with a warning. The resource-id overloads pass the id straight to the toast.
 */
package com.belsara.rlrw.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.belsara.rlrw.core.CCPAppManager;

public class ToastUtil {
	private static Handler handler = new Handler(Looper.getMainLooper());

	private static Toast toast = null;
	private static Object synObj = new Object();

	public static void showMessage(final String msg) {
		showMessage(msg, Toast.LENGTH_SHORT);
	}

	public static void showMessage(final int msg) {
		showMessage(msg, Toast.LENGTH_SHORT);
	}

	public static void showMessage(final CharSequence msg, final int len) {
		// Only a String equal to "" counts as empty here, because another CharSequence type
		// holding no text is not equal to "".
		if (msg == null || msg.equals("")) {
			LogUtil.w("[ToastUtil] response message is null.");
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (synObj) {
					// The shared toast is created on the first call and reused after that. The
					// lock on synObj guards it.
					if (toast != null) {
						toast.setText(msg);
						toast.setDuration(len);
					} else {
						toast = Toast.makeText(
								CCPAppManager.getContext(), msg, len);
					}
					toast.show();
				}
			}
		});
	}

	public static void showMessage(final int msg, final int len) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				synchronized (synObj) {
					if (toast != null) {
						toast.setText(msg);
						toast.setDuration(len);
					} else {
						toast = Toast.makeText(
								CCPAppManager.getContext(), msg, len);
					}
					toast.show();
				}
			}
		});
	}

}
