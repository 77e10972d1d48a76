/*
 * Static holder of a single Context, written by setContext and read by getContext; it returns null
 * until set.
 */
package com.belsara.rlrw.core;

import android.content.Context;

/**
 * 应用全局上下文（JFMApplication 启动时设置）
 */
public class CCPAppManager {
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    public static void setContext(Context context) {
        mContext = context;
    }
}
