/*
 * Loads an image from the app's assets into a BitmapDrawable. It sets the bitmap's density so the
 * drawable is either scaled up from mdpi to the screen or kept at its pixel size.
 */
package cn.jiguang.share.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public class ResourcesManager {

    /**
     * 从 assets 读取图片；autoScale 为 true 时按 mdpi 图缩放到屏幕密度，否则保持原像素大小。
     * 文件不存在或不是图片时返回 null
     */
    public static Drawable getDrawableFromAssest(Context context, String name, boolean autoScale) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            // decodeStream gives null for data that is not an image, and that null is returned as
            // is.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Tagging with DENSITY_DEFAULT (160) makes the drawable scale to the screen, while the
            // screen's own density gives a factor of 1. For example, a 48-pixel image on a 320 dpi
            // screen reports 96 with autoScale and 48 without.
            bitmap.setDensity(autoScale ? DisplayMetrics.DENSITY_DEFAULT : dm.densityDpi);
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException e) {
            return null;
        } finally {
            // The stream is closed on every path, including the early null return; a failure while
            // closing is dropped.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }
}
