// Stand-in for the share SDK's share content (cn.jiguang.share.android.api.ShareParams), which is not served here:
// the text and the image (a file path or a bitmap) the host hands to the share form.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

public class ShareParams {
    private String text;
    private String imagePath;
    private Bitmap imageData;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Bitmap getImageData() {
        return imageData;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
