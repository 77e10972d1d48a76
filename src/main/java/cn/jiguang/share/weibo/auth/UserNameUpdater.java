/*
 * Runnable that copies the host's userName, reached through the callback, into the host's summary
 * view.
 */
package cn.jiguang.share.weibo.auth;

// 在 UI 线程显示取到的用户名
class UserNameUpdater implements Runnable {

    /*package*/ final UserNameCallback callback;

    /*package*/ UserNameUpdater(UserNameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.host.summaryView.setText(callback.host.userName);
    }
}
