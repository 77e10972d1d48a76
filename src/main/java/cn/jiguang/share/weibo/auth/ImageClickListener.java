/*
 * Flips the host's showImage flag on each click and mirrors it in the delete marker's visibility;
 * ShareClickListener reads the flag.
 */
package cn.jiguang.share.weibo.auth;

import android.view.View;

// 点击图片：切换是否带图分享，删除标记随之显示或隐藏
class ImageClickListener implements View.OnClickListener {

    /*package*/ final WeiboShareActivity host;

    /*package*/ ImageClickListener(WeiboShareActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.showImage = !host.showImage;
        // INVISIBLE keeps the marker's space, so the layout does not shift.
        host.deleteView.setVisibility(host.showImage ? View.VISIBLE : View.INVISIBLE);
    }
}
