/*
 * After each edit, sets the host's count view to 140 minus the text length; the other two
 * callbacks do nothing.
 */
package cn.jiguang.share.weibo.auth;

import android.text.Editable;
import android.text.TextWatcher;

// 输入字数：显示还可输入的字数（140 减去已输入）
class TextCountWatcher implements TextWatcher {

    /*package*/ final WeiboShareActivity host;

    /*package*/ TextCountWatcher(WeiboShareActivity host) {
        this.host = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Goes negative past 140 characters; for example, 150 characters show -10.
        host.countView.setText(String.valueOf(140 - s.length()));
    }
}
