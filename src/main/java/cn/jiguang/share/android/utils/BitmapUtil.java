/*
 * Produces JPEG bytes no larger than a byte limit. fileTothumbData first reads only the image
 * bounds and picks a power-of-two sample size. It then decodes the downsampled image and hands it
 * to bitmapToByte. bitmapToByte lowers the JPEG quality and then halves the size until the output
 * fits, returning null if even a 1x1 image does not fit.
 */
package cn.jiguang.share.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * 读取图片文件，得到不超过 maxBytes 的缩略图数据；读不出图片时返回 null
     */
    public static byte[] fileTothumbData(String path, long maxBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode allocates no pixels and only fills outWidth and
        // outHeight.
        BitmapFactory.decodeFile(path, options);
        // 先按采样缩小，像素数不超过 maxBytes
        int sample = 1;
        // Compares the pixel count with maxBytes. For example, 4000x3000 against 1,000,000 stops
        // at sample 4 (1000x750 = 750,000). The cast to long keeps the product from overflowing
        // int.
        while ((long) (options.outWidth / sample) * (options.outHeight / sample) > maxBytes) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        byte[] data = bitmapToByte(bitmap, maxBytes);
        // The decoded bitmap belongs to this method, so it is recycled once its bytes are taken.
        bitmap.recycle();
        return data;
    }

    /**
     * 图片压成 JPEG，逐步降低质量、缩小尺寸，直到不超过 maxBytes；bitmap 本身不回收
     */
    public static byte[] bitmapToByte(Bitmap bitmap, long maxBytes) {
        Bitmap current = bitmap;
        while (true) {
            // Tries qualities 90, 70, 50, 30 and 10 before shrinking.
            for (int quality = 90; quality > 0; quality -= 20) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= maxBytes) {
                    // Only scaled copies made here are recycled; the caller's bitmap is left
                    // alone.
                    if (current != bitmap) {
                        current.recycle();
                    }
                    return out.toByteArray();
                }
            }
            // Once both sides are at most 1 pixel, halving cannot shrink anything, so null is
            // returned instead of looping forever.
            if (current.getWidth() <= 1 && current.getHeight() <= 1) {
                return null;
            }
            // Halves each side with a floor of 1, so a 3x1 image becomes 1x1.
            Bitmap smaller = Bitmap.createScaledBitmap(current,
                    Math.max(1, current.getWidth() / 2), Math.max(1, current.getHeight() / 2), true);
            if (current != bitmap) {
                current.recycle();
            }
            current = smaller;
        }
    }
}
