/*
 * Hosts either the tabbed main screen or a single web page, and reacts to messages the page posts
 * to mHandler. A tab click maps the view id to its index in TAB_IDS. showTab then adds or reveals
 * that index's fragment and hides the rest. Handler messages are routed by arg1 against Mark codes
 * to a text share chooser, a QQ chat link, WeChat or Alipay payment, or a failure toast. The
 * Alipay call runs on a worker thread and reports back on the UI thread.
 */
package com.belsara.rlrw.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.belsara.rlrw.R;
import com.belsara.rlrw.entity.AliPayContent;
import com.belsara.rlrw.entity.WxPayContent;
import com.belsara.rlrw.method.Mark;
import com.belsara.rlrw.pay.WxPay;
import com.belsara.rlrw.util.ToastUtil;
import com.belsara.rlrw.widget.WebViewWithCustom;

import java.util.Map;

/**
 * Without a "url" extra: the main screen, four tab fragments switched by the tab bar.
 * With a "url" extra: that page in a WebViewWithCustom, handled by mHandler.
 */
public class WebActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Order matters: a tab's position here is the index used by showTab and newTab and in its
     * fragment tag, so tab_home is "tab0".
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_messages, R.id.tab_services, R.id.tab_about_me};

    /**
     * Set only in url mode; it stays null on the main screen.
     */
    private WebViewWithCustom webViewWithCustom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            setContentView(R.layout.activity_web_main);
            // Every tab gets this activity as its listener, then the first tab (index 0) is shown.
            for (int id : TAB_IDS) findViewById(id).setOnClickListener(this);
            showTab(0);
        } else {
            setContentView(R.layout.activity_web);
            webViewWithCustom = (WebViewWithCustom) findViewById(R.id.web_webview);
            webViewWithCustom.pushHandler(mHandler);
            webViewWithCustom.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Ids that match no tab are ignored.
            if (v.getId() == TAB_IDS[i]) showTab(i);
        }
    }

    // 显示第index个tab，其余隐藏（fragment按tag找回，重建后不重复添加）
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Fragments are found by tag instead of held in fields, so fragments restored after
            // recreation are reused rather than added twice.
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i != index) {
                if (fragment != null) ft.hide(fragment);
            } else if (fragment == null) {
                // A tab's fragment is created only the first time that tab is shown.
                ft.add(R.id.web_tab_container, newTab(i), "tab" + i);
            } else {
                ft.show(fragment);
            }
        }
        ft.commit();
        // Runs the committed transaction at once, so the fragments are added or shown before
        // showTab returns.
        fm.executePendingTransactions();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new FragmentHomePage();
            case 1:
                return new FragmentMessages();
            case 2:
                return new FragmentServices();
            default:
                // Any index other than 0 to 2 gives the about-me tab.
                return new FragmentAboutMe();
        }
    }

    // 页面(JavaScriptInterface)发来的消息
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == Mark.share) {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // msg.obj is the plain text to share, and the chooser title comes from
                // share_title.
                send.putExtra(Intent.EXTRA_TEXT, (String) msg.obj);
                startActivity(Intent.createChooser(send, getString(R.string.share_title)));
            }

            if (msg.arg1 == Mark.goQQ) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + msg.obj));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showMessage(R.string.qq_not_installed);
                }
            }

            if (msg.arg1 == Mark.app_wx_pay) {
                // The toast follows pay2WX's boolean: true shows wx_pay_sent, false shows
                // wx_pay_failed.
                boolean sent = WxPay.getInstance(WebActivity.this).pay2WX((WxPayContent) msg.obj);
                ToastUtil.showMessage(sent ? R.string.wx_pay_sent : R.string.wx_pay_failed);
            }

            if (msg.arg1 == Mark.app_ali_pay) {
                // The order string is read on the UI thread and captured as final for the worker.
                final String orderInfo = ((AliPayContent) msg.obj).getOrderInfo();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // payV2 waits for the payment flow to end, so it runs on a new thread
                        // rather than the UI thread.
                        Map<String, String> result = new PayTask(WebActivity.this).payV2(orderInfo, true);
                        // Only a resultStatus equal to "9000" counts as paid; any other value, or
                        // a missing key, gives the failure toast.
                        final boolean paid = "9000".equals(result.get("resultStatus"));
                        // The toast is posted back through runOnUiThread because this code runs on
                        // the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showMessage(paid ? R.string.ali_pay_success : R.string.ali_pay_failed);
                            }
                        });
                    }
                }).start();
            }

            if (msg.arg1 == Mark.dissWitting) {
                ToastUtil.showMessage(R.string.request_failed);
            }
        }
    };
}
