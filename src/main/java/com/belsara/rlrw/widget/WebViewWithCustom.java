package com.belsara.rlrw.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belsara.rlrw.Interface.JavaScriptInterface;

/**
 * WebView for the bundled pages: pages call window.android.xxx() (JavaScriptInterface),
 * which sends a Mark key to the handler pushed in by the screen showing it.
 */
public class WebViewWithCustom extends WebView {
    public static final String JS_NAME = "android";

    public Handler mHandler;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebViewWithCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JavaScriptInterface(context, this, null), JS_NAME);
        setWebViewClient(new WebViewClient()); // 链接在本控件内打开
    }

    public void pushHandler(Handler handler) {
        mHandler = handler;
    }
}
