/*
 * Reports whether the device currently has a connected network, using the connectivity service
 * reached through the application context so that any context can be passed in.
 */
package com.belsara.rlrw.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * NetworkConnection（网络连接）：网络状态判断
 */
public class UtilNetworkConnection {
    private static UtilNetworkConnection utilNetworkConnection;

    public static UtilNetworkConnection getInstance() {
        if (utilNetworkConnection == null) {
            utilNetworkConnection = new UtilNetworkConnection();
        }
        return utilNetworkConnection;
    }

    /**
     * 当前有已连接的网络时返回 true
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline instead of throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network is not enough on its own: it must also be in the connected state, so a
        // network that is still connecting reports false.
        return info != null && info.isConnected();
    }
}
