/*
 * Tests the page bridge's WeChat and Alipay payment requests against a local PayBackendServer on
 * port 18090. Each test opens the package list page in WebActivity, takes its window.android
 * object, calls a request method and then waits for the toast that ends the flow. The server keeps
 * the fields of the last order post, so tests can check what the bridge sent. tearDown clears
 * DEBUG_BASE and stops the server, freeing the flag and the port for the next test.
 */
package com.belsara.rlrw.Interface;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.belsara.rlrw.JFMApplication;
import com.belsara.rlrw.R;
import com.belsara.rlrw.activity.WebActivity;
import com.belsara.rlrw.pay.WxPay;
import com.belsara.rlrw.widget.WebViewWithCustom;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.PayBackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfacePayTest {
    private PayBackendServer backend;
    private WebActivity activity;

    @After
    public void tearDown() {
        JFMApplication.DEBUG_BASE = false;
        if (backend != null) backend.stop();
    }

    // 打开付款页，取页面的 window.android
    private JavaScriptInterface page() {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/page/packageList/packageList.html");
        activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebViewWithCustom web = (WebViewWithCustom) activity.findViewById(R.id.web_webview);
        return (JavaScriptInterface) shadowOf(web).getJavascriptInterface(WebViewWithCustom.JS_NAME);
    }

    // 等后台线程，再跑主线程消息，直到给出这条提示
    private void awaitToast(int text) throws InterruptedException {
        // The request runs off the main thread, and its outcome shows up only after main-looper
        // messages run. So each round idles the main looper, sleeps 20 ms, and fails once 15 s
        // pass without the wanted text.
        String want = activity.getString(text);
        BooleanSupplier shown = () -> want.equals(ShadowToast.getTextOfLatestToast());
        for (long end = System.currentTimeMillis() + 15000; !shown.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("no toast: " + want, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wxPayPostsOrderAndWeChatGetsPrepayOrderUnpaid() throws Exception {
        backend = PayBackendServer.start(18090);
        JavaScriptInterface js = page();
        WxPay wx = WxPay.getInstance(activity);
        // The private api field is replaced by a dynamic proxy that records the PayReq given to
        // sendReq and forwards every call to the original object, so the SDK sees the same calls
        // while the request is captured.
        Field api = WxPay.class.getDeclaredField("api");
        api.setAccessible(true);
        IWXAPI real = (IWXAPI) api.get(wx);
        PayReq[] sent = new PayReq[1];
        api.set(wx, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, a) -> {
                    if (m.getName().equals("sendReq")) sent[0] = (PayReq) a[0];
                    return m.invoke(real, a);
                }));

        js.requestWxPay("u1", "", "True", "NO20261216001");
        // The flow is awaited up to the wx_pay_failed toast; by then the order post and sendReq
        // have both happened.
        awaitToast(R.string.wx_pay_failed);

        Map<String, String> posted = backend.lastFields();
        assertEquals("u1", posted.get("user_id"));
        assertEquals("True", posted.get("is_app"));
        assertEquals("NO20261216001", posted.get("order_no"));
        // pay_type tells the channels apart: "1" for WeChat here, "2" for Alipay in the next test.
        assertEquals("1", posted.get("pay_type"));
        assertEquals(WxPay.APP_ID, sent[0].appId);
        assertTrue(sent[0].prepayId.startsWith("wx"));
        // Every signing field of the captured request must be present and non-empty.
        for (String v : new String[]{sent[0].partnerId, sent[0].nonceStr, sent[0].timeStamp, sent[0].sign}) {
            assertFalse(v == null || v.isEmpty());
        }
    }

    @Test
    public void aliPayPostsToTrailingSlashAndStandInGetsOrderUnpaid() throws Exception {
        backend = PayBackendServer.start(18090);
        page().requestAliPay("u2", "", "True", "NO20261216002");
        awaitToast(R.string.ali_pay_failed);

        assertEquals("2", backend.lastFields().get("pay_type"));
        // The order string last given to PayTask must carry the order number as out_trade_no and
        // the user id.
        String order = PayTask.lastOrderInfo();
        assertTrue(order, order.contains("out_trade_no=NO20261216002") && order.contains("user_id=u2"));
    }

    @Test
    public void backendDownTellsUserRequestFailed() throws Exception {
        // No server is started here, so the order post to the port fails and the bridge must
        // report request_failed.
        page().requestWxPay("u1", "", "True", "NO20261216003");
        awaitToast(R.string.request_failed);
    }

    @Test
    public void noNetworkOrRefusedOrderEndsInRequestFailed() throws Exception {
        backend = PayBackendServer.start(18090);
        JavaScriptInterface js = page();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, the bridge must stop before posting, so the server records no
        // fields.
        shadowOf(cm).setActiveNetworkInfo(null);
        js.requestWxPay("u1", "", "True", "NO20261216004");
        awaitToast(R.string.request_failed);
        assertTrue(backend.lastFields().isEmpty());

        // The first toast is cleared; otherwise awaitToast would match it at once, because both
        // steps expect the same text.
        ShadowToast.reset();
        // Restores the saved network so the second request does reach the server.
        shadowOf(cm).setActiveNetworkInfo(network);
        js.requestAliPay("u1", "", "True", null); // 页面未给订单号：不发 order_no，后台拒绝
        awaitToast(R.string.request_failed);
        assertEquals("u1", backend.lastFields().get("user_id"));
        assertNull(backend.lastFields().get("order_no"));
    }

    @Test
    public void debugBaseSendsFieldsBase64AndBackendReadsThem() throws Exception {
        // With DEBUG_BASE on, the server must see Base64=Y and still read back the original
        // values; a user id with a space and an & shows that such characters survive the encoding.
        JFMApplication.DEBUG_BASE = true;
        backend = PayBackendServer.start(18090);
        page().requestWxPay("u 1&x", "", "True", "NO20261216005");
        awaitToast(R.string.wx_pay_failed);
        assertEquals("Y", backend.lastFields().get("Base64"));
        assertEquals("u 1&x", backend.lastFields().get("user_id"));
        assertEquals("NO20261216005", backend.lastFields().get("order_no"));
    }
}
