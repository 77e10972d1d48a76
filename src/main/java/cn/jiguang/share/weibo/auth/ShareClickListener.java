/*
 * Submits the share form. It reads the text from the view with id 1 and passes it, with showImage,
 * to shareHandler when one is set. It then finishes the activity either way.
 */
package cn.jiguang.share.weibo.auth;

import android.view.View;
import android.widget.EditText;

// 分享按钮：把编辑后的文字和是否带图交给 ShareHandler，然后关闭
class ShareClickListener implements View.OnClickListener {

    /*package*/ final WeiboShareActivity host;

    /*package*/ ShareClickListener(WeiboShareActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // 编辑框的 id 为 1（见 initEditText）
        EditText edit = (EditText) host.activity.findViewById(1);
        // A missing edit box yields empty text instead of a crash.
        String text = edit == null ? "" : edit.getText().toString();
        if (host.shareHandler != null) {
            host.shareHandler.onShare(text, host.showImage);
        }
        host.activity.finish();
    }
}
