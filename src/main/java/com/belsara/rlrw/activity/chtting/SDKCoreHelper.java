/*
 * Static helpers around the shared context in CCPAppManager: init stores the application context,
 * and isUIShowing asks JFMConfig whether the app process is in the foreground.
 */
package com.belsara.rlrw.activity.chtting;

import android.content.Context;

import com.belsara.rlrw.core.CCPAppManager;
import com.belsara.rlrw.method.JFMConfig;

/**
 * 云通讯SDK初始化帮助类
 */
public class SDKCoreHelper {

    /**
     * 应用界面是否在前台显示
     */
    public static boolean isUIShowing() {
        Context context = CCPAppManager.getContext();
        // Returns false while no context has been stored.
        return context != null && JFMConfig.getInstance().isTopActivity(context);
    }

    /**
     * 备好消息处理（IMChattingHelper）所用的应用上下文
     */
    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so no activity is held in
        // static state.
        CCPAppManager.setContext(context.getApplicationContext());
    }
}
