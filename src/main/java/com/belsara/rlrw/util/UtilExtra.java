/*
 * Holds one lazily created instance that hands an apk file at a given path to the system's package
 * installer view.
 */
package com.belsara.rlrw.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 其它工具：安装应用
 */
public class UtilExtra {
    private static UtilExtra instance;

    public static synchronized UtilExtra getInstance() {
        if (instance == null) {
            instance = new UtilExtra();
        }
        return instance;
    }

    /**
     * 打开系统安装界面安装 path 处的 apk
     */
    public void AutoMountApp(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // The context passed in may not be an activity, such as the application context, and
        // starting an activity from such a context needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
