/*
 * Checks three UtilBitmap paths: DisplayImage loading a local file into an ImageView through
 * Universal Image Loader, getBitmapFormUri shrinking a picture by a whole-number factor, and
 * InitImageOptions passing a size given in dp to xUtils. The source pictures are real PNG files of
 * known size, written with ImageIO into the app cache, so the decoder sees real dimensions.
 */
package com.belsara.rlrw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class UtilBitmapTest {

    /**
     * Writes a blank RGB PNG of the given size into the cache dir and returns the file; only its
     * dimensions matter to the tests.
     */
    private File png(String name, int w, int h) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    @Test
    public void displayImageShowsFileInImageView() throws Exception {
        File f = png("show.png", 40, 30);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        final Bitmap[] loaded = new Bitmap[1];
        // ImageScaleType.NONE keeps the decoded size, which is why the width checked below equals
        // the file's 40 px.
        UtilBitmap.getInstance().DisplayImage(Uri.fromFile(f).toString(), view, 0, 0, 0, ImageScaleType.NONE,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String uri, View v, Bitmap bitmap) {
                        loaded[0] = bitmap;
                    }
                });
        // UIL decodes on its own threads and posts the display to the main looper
        for (int i = 0; i < 500 && loaded[0] == null; i++) {
            // The sleep lets the loader threads decode and the idle runs the posted display; the
            // loop ends once the listener has fired or after about five seconds.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(loaded[0]);
        assertEquals(40, loaded[0].getWidth());
        // The view holds the very Bitmap passed to the listener, so it was set as loaded with no
        // copy.
        assertSame(loaded[0], ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void bitmapFromUriIsDownsampledAndRecompressed() throws Exception {
        // A real Activity is built because getBitmapFormUri takes an Activity argument.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Bitmap wide = UtilBitmap.getBitmapFormUri(activity, Uri.fromFile(png("wide.png", 1920, 1080)));
        // 1920x1080 comes back divided by 4 as 480x270, 600x1700 divided by 2 as 300 wide, and
        // 2000x2000 divided by 4 as 500 wide.
        assertEquals(480, wide.getWidth());
        assertEquals(270, wide.getHeight());
        Bitmap tall = UtilBitmap.getBitmapFormUri(activity, Uri.fromFile(png("tall.png", 600, 1700)));
        assertEquals(300, tall.getWidth());
        Bitmap square = UtilBitmap.getBitmapFormUri(activity, Uri.fromFile(png("square.png", 2000, 2000)));
        assertEquals(500, square.getWidth());

        Bitmap big = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        // compressImage keeps the pixel size at 1200 wide, so its compression does not resize.
        Bitmap small = UtilBitmap.compressImage(big);
        assertEquals(1200, small.getWidth());
    }

    @Test
    public void xUtilsOptionsTakeWidthAndHeightInDp() {
        // The width 40 and height 30 are in dp; the options hold them converted by
        // DensityUtil.dip2px at the test display density.
        ImageOptions o = UtilBitmap.getInstance().InitImageOptions(0, 0, 40, 30, 4, ScaleType.CENTER, ScaleType.FIT_XY, 5000);
        assertEquals(DensityUtil.dip2px(40), o.getWidth());
        assertEquals(DensityUtil.dip2px(30), o.getHeight());
    }
}
