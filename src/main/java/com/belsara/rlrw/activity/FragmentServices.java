/*
 * Shows the bundled service package page in a custom web view, and opens the package list page in
 * WebActivity when that page sends Mark.goPackageList. onCreateView inflates and caches the layout
 * once, then detaches it from any old parent. lazyLoad finds the web view, registers mHandler and
 * loads the page, so it depends on onCreateView having run.
 */
package com.belsara.rlrw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.belsara.rlrw.R;
import com.belsara.rlrw.method.Mark;
import com.belsara.rlrw.widget.FragmentWithCustom;
import com.belsara.rlrw.widget.WebViewWithCustom;

public class FragmentServices extends FragmentWithCustom {

    private WebViewWithCustom webViewWithCustom;

    /**
     * Root view kept across onCreateView calls, so the same instance is returned each time.
     */
    private View view_service_pkg;

    private Gson gson = new Gson();

    public FragmentServices() {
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
        if (null == view_service_pkg) {
            view_service_pkg = inflater.inflate(R.layout.fragment_services, container, false);
        }

        // Detaching is needed because the container cannot add a view that still has a parent.
        ViewGroup parent = (ViewGroup) view_service_pkg.getParent();
        if (null != parent) {
            parent.removeView(view_service_pkg);
        }

        initView();
        initEvent();
        return view_service_pkg;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void lazyLoad() {
        // Fails with NullPointerException if view_service_pkg has not been inflated yet.
        webViewWithCustom = (WebViewWithCustom) view_service_pkg.findViewById(R.id.service_pkg_webview);
        webViewWithCustom.pushHandler(mHandler);   //回调js接口
        webViewWithCustom.loadUrl("file:///android_asset/page/servicePackage/servicePackage.html");
    }

    //Handler（传参）
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == Mark.goPackageList) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/packageList/packageList.html");
                startActivity(intent);
            }
        }
    };
}
