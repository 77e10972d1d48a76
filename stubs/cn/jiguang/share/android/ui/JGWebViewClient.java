// Stand-in for the share SDK's web client (cn.jiguang.share.android.ui.JGWebViewClient), which is not served here:
// a WebViewClient that knows the Activity its page is shown in.
package cn.jiguang.share.android.ui;

import android.app.Activity;
import android.webkit.WebViewClient;

public class JGWebViewClient extends WebViewClient {
    protected Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
