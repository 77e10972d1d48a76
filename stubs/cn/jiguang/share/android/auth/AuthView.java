// Stand-in for the share SDK's authorize view (cn.jiguang.share.android.auth.AuthView), which is not served here:
// a vertical layout holding the WebView the authorize page loads in.
package cn.jiguang.share.android.auth;

import android.content.Context;
import android.widget.LinearLayout;
import android.webkit.WebView;

public class AuthView extends LinearLayout {
    private final WebView webView;

    public AuthView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
