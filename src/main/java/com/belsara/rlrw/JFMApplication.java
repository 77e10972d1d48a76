/*
 * Application entry point. It stores itself as a static instance and gives CCPAppManager the
 * shared context. It then sets up xUtils and the image loader, and finally takes the image base
 * address from the properties.
 */
package com.belsara.rlrw;

import android.app.Application;

import com.belsara.rlrw.core.CCPAppManager;
import com.belsara.rlrw.method.JFMInitConfig;
import com.belsara.rlrw.util.UtilProperties;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

public class JFMApplication extends Application {
    public static boolean isLogin;
    public static boolean DEBUG = false;       // true: raw/config_debug
    public static boolean DEBUG_BASE = false;  // 请求参数Base64编码并加Base64=Y
    public static boolean DEBUG_MODE = false;  // 打印异常

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static JFMApplication instance;

    public static JFMApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CCPAppManager.setContext(this);
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The third properties entry becomes the image base address; when the array is null,
        // BaseImpUrl keeps its previous value.
        String[] properties = UtilProperties.getInstance().getProperties(this);
        if (properties != null) JFMInitConfig.BaseImpUrl = properties[2];
    }
}
