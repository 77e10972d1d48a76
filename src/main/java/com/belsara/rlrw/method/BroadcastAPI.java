/*
 * Singleton for an app-internal broadcast announcing a finished download. getInstance refreshes
 * the stored application context on each call. Receivers registered through onDownComplete get
 * what sendDownComplete sends, which stays within this package and carries the file path under the
 * installation key.
 */
package com.belsara.rlrw.method;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 应用内广播：下载完成
 */
public class BroadcastAPI {
    public static final String ACTION_DOWN_COMPLETE = "com.belsara.rlrw.action.DOWN_COMPLETE";
    private static BroadcastAPI instance;
    private Context context;

    public static synchronized BroadcastAPI getInstance(Context ctx) {
        if (instance == null) {
            instance = new BroadcastAPI();
        }
        // Replaced on every call, always with the application context, so no activity is kept.
        instance.context = ctx.getApplicationContext();
        return instance;
    }

    /**
     * 注册下载完成广播
     */
    public void onDownComplete(BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(ACTION_DOWN_COMPLETE);
        // From Android 13 a receiver registered at runtime must state whether it is exported;
        // RECEIVER_NOT_EXPORTED stops other apps from sending to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 发送下载完成广播，附带文件路径
     */
    public void sendDownComplete(String filePath) {
        Intent intent = new Intent(ACTION_DOWN_COMPLETE);
        // Delivery is limited to receivers in this app.
        intent.setPackage(context.getPackageName());
        // Receivers must read the path with this same key from Constant.inType.installation.
        intent.putExtra(Constant.inType.installation.getValue(), filePath);
        context.sendBroadcast(intent);
    }

    public void unRegisterReceiver(BroadcastReceiver receiver) {
        // Throws IllegalArgumentException if the receiver is not registered.
        context.unregisterReceiver(receiver);
    }
}
