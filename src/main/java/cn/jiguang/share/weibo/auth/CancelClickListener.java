/*
 * Click handler for the auth screen's cancel button: it runs the host's back-press handling first
 * and then finishes the host's activity.
 */
package cn.jiguang.share.weibo.auth;

import android.view.View;

// 取消按钮：与返回键相同，通知页面后关闭
class CancelClickListener implements View.OnClickListener {

    /*package*/ final WeiboAuthActivity host;

    /*package*/ CancelClickListener(WeiboAuthActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.onBackPress();
        host.activity.finish();
    }
}
