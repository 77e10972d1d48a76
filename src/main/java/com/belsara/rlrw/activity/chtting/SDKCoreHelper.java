package com.belsara.rlrw.activity.chtting;

import android.content.Context;

import com.belsara.rlrw.core.CCPAppManager;
import com.belsara.rlrw.method.JFMConfig;

/**
 * 云通讯SDK初始化帮助类
 */
public class SDKCoreHelper {
    private static Context mContext;
    private static boolean mInited;

    /**
     * 应用界面是否在前台显示
     */
    public static boolean isUIShowing() {
        Context context = CCPAppManager.getContext();
        return context != null && JFMConfig.getInstance().isTopActivity(context);
    }

    /**
     * 保存上下文，标记SDK已初始化
     */
    public static void init(Context context) {
        mContext = context.getApplicationContext();
        mInited = true;
    }

    public static boolean isInited() {
        return mInited;
    }
}
