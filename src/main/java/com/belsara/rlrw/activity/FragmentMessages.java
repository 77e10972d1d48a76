/*
 * Shows a bundled HTML page in a custom web view and opens other bundled pages in WebActivity when
 * that page signals back through a Handler. onCreateView inflates the layout once, caches it, and
 * detaches it from any earlier parent before returning it. lazyLoad, the base class hook, finds
 * the web view, gives it mHandler and then loads the page. Because it reads the cached root view,
 * onCreateView must have run first. mHandler maps msg.arg1 values from Mark to page paths, which
 * it passes in the "url" extra.
 */
package com.belsara.rlrw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsara.rlrw.R;
import com.belsara.rlrw.method.Mark;
import com.belsara.rlrw.widget.FragmentWithCustom;
import com.belsara.rlrw.widget.WebViewWithCustom;

public class FragmentMessages extends FragmentWithCustom implements View.OnClickListener {

    private WebViewWithCustom webViewWithCustom;

    /**
     * Cached root view, reused by later onCreateView calls so the same instance is returned each
     * time.
     */
    private View view_health_butler;

    public FragmentMessages() {
        //必须要有空的构造函数，Bundle(传参)
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == view_health_butler) {
            view_health_butler = inflater.inflate(R.layout.fragment_messages, container, false);
        }

        // A view can have only one parent, so a reused view still attached to an old container
        // must be detached first or adding it again throws IllegalStateException.
        ViewGroup parent = (ViewGroup) view_health_butler.getParent();
        if (null != parent) {
            parent.removeView(view_health_butler);
        }

        initView();
        initEvent();
        return view_health_butler;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void lazyLoad() {
        // Fails with NullPointerException if onCreateView has not yet set view_health_butler.
        webViewWithCustom = (WebViewWithCustom) view_health_butler.findViewById(R.id.health_butler_webview);
        // The handler is registered before loadUrl, so it is already in place when the page
        // starts.
        webViewWithCustom.pushHandler(mHandler);   //回调js接口
        webViewWithCustom.loadUrl("file:///android_asset/page/healthButler/healthButler.html");
    }

    @Override
    public void onClick(View v) {

    }

    //Handler（传参）
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == Mark.goSportFeedback) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/sportFeedback/sportFeedback.html");
                startActivity(intent);
            }
            if (msg.arg1 == Mark.goBloodSugar) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/bloodSugar/bloodSugar.html");
                startActivity(intent);
            }
            if (msg.arg1 == Mark.goBloodLipids) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/bloodLipids/bloodLipids.html");
                startActivity(intent);
            }
            if (msg.arg1 == Mark.goBloodPressure) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/bloodPressure/bloodPressure.html");
                startActivity(intent);
            }
        }
    };

}
