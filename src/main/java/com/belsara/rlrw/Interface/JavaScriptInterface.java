/*
 * Bridge object exposed to page JavaScript. Most methods only build an android Message with a Mark
 * code in arg1, plus an optional payload in obj, and send it to webViewWithCustom.mHandler.
 * Whichever handler the hosting fragment pushed decides what to open. sendLoginData registers the
 * user id as a JPush alias. The two payment methods post an order through BasePostOperation with
 * this object as listener, and onSuccess and onError forward the outcome to the same handler.
 * Bridge calls arrive on a WebView thread rather than the main thread, which is why UI work goes
 * through the Handler.
 */
package com.belsara.rlrw.Interface;

import android.content.Context;
import android.os.Message;
import android.webkit.JavascriptInterface;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.belsara.rlrw.asynctask.ApiAsyncTasks;
import com.belsara.rlrw.entity.httpModelTool.AliPayOrderToolWithParams;
import com.belsara.rlrw.entity.httpModelTool.PayOrderToolWithParams;
import com.belsara.rlrw.method.ApiInterfaceTool;
import com.belsara.rlrw.method.Mark;
import com.belsara.rlrw.service.BasePostOperation;
import com.belsara.rlrw.util.LogUtil;
import com.belsara.rlrw.widget.WebViewWithCustom;

import java.util.Set;

public class JavaScriptInterface implements ApiAsyncTasks.ApiRequestListener, Runnable {
    private Context context;
    private WebViewWithCustom webViewWithCustom;

    private Gson gson = new Gson();

    public JavaScriptInterface(Context context, WebViewWithCustom webViewWithCustom, Object object) {
        this.context = context;
        this.webViewWithCustom = webViewWithCustom;
    }

    @Override
    public void run() {
    }

    // 网页Vue测试
    @JavascriptInterface
    public void goVueTest() {
        // FragmentHomePage maps this code to a remote http page rather than a bundled asset page.
        Message message = new Message();
        message.arg1 = Mark.goVueTest;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    // 首页页面跳转
    @JavascriptInterface
    public void goHospital() {
        // Only arg1 is set; the receiving handler picks the page by comparing arg1 with Mark
        // constants. A new page therefore needs a Mark code here and a matching branch in the
        // fragment's handler.
        Message message = new Message();
        message.arg1 = Mark.goHospital;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goSuccessfulCases() {
        // Like the methods below up to goExpertIntroduction, handled by FragmentHomePage's
        // handler, each opening one asset page in WebActivity.
        Message message = new Message();
        message.arg1 = Mark.goSuccessfulCases;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goTesting() {
        Message message = new Message();
        message.arg1 = Mark.goTesting;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goHealthGuidance() {
        Message message = new Message();
        message.arg1 = Mark.goHealthGuidance;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goExpertsList() {
        Message message = new Message();
        message.arg1 = Mark.goExpertsList;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goHealthInformation() {
        Message message = new Message();
        message.arg1 = Mark.goHealthInformation;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goGuidance() {
        Message message = new Message();
        message.arg1 = Mark.goGuidance;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goDepartmentList() {
        Message message = new Message();
        message.arg1 = Mark.goDepartmentList;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goReservation() {
        Message message = new Message();
        message.arg1 = Mark.goReservation;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goDepartment() {
        Message message = new Message();
        message.arg1 = Mark.goDepartment;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goHealthInformationDetail() {
        Message message = new Message();
        message.arg1 = Mark.goHealthInformationDetail;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goExpertIntroduction() {
        Message message = new Message();
        message.arg1 = Mark.goExpertIntroduction;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    // 健康管家页面跳转
    @JavascriptInterface
    public void goSportFeedback() {
        // FragmentHomePage and FragmentAboutMe compare arg1 only with their own codes. A Message
        // whose code matches none of a handler's branches does nothing in that handler.
        Message message = new Message();
        message.arg1 = Mark.goSportFeedback;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goBloodSugar() {
        Message message = new Message();
        message.arg1 = Mark.goBloodSugar;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goBloodLipids() {
        Message message = new Message();
        message.arg1 = Mark.goBloodLipids;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goBloodPressure() {
        Message message = new Message();
        message.arg1 = Mark.goBloodPressure;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    // 服务包页面跳转
    @JavascriptInterface
    public void goPackageList() {
        // The receiving handler's branches decide what this code opens.
        Message message = new Message();
        message.arg1 = Mark.goPackageList;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    // 我的页面跳转
    @JavascriptInterface
    public void goPersonalInfo() {
        // FragmentAboutMe's handler maps this and the following codes through goFamily to pages
        // under personalCenter's sibling folders.
        Message message = new Message();
        message.arg1 = Mark.goPersonalInfo;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goHealthRemind() {
        Message message = new Message();
        message.arg1 = Mark.goHealthRemind;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goBasicInfo() {
        Message message = new Message();
        message.arg1 = Mark.goBasicInfo;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goQueryRecords() {
        Message message = new Message();
        message.arg1 = Mark.goQueryRecords;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goQuestionnaire() {
        Message message = new Message();
        message.arg1 = Mark.goQuestionnaire;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goServicePlan() {
        Message message = new Message();
        message.arg1 = Mark.goServicePlan;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goHealthReview() {
        Message message = new Message();
        message.arg1 = Mark.goHealthReview;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goMyReport() {
        Message message = new Message();
        message.arg1 = Mark.goMyReport;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goMedicalRecords() {
        Message message = new Message();
        message.arg1 = Mark.goMedicalRecords;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goHairDressing() {
        Message message = new Message();
        message.arg1 = Mark.goHairDressing;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goHealthIntervene() {
        Message message = new Message();
        message.arg1 = Mark.goHealthIntervene;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goMyReservation() {
        Message message = new Message();
        message.arg1 = Mark.goMyReservation;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goBindCard() {
        Message message = new Message();
        message.arg1 = Mark.goBindCard;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void goFamily() {
        Message message = new Message();
        message.arg1 = Mark.goFamily;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    // jPush推送
    @JavascriptInterface
    public void sendLoginData(final String userId) {
        // The user id becomes the device's JPush alias so pushes can target that user. The
        // callback body is empty, so the page gets no report of the outcome.
        JPushInterface.setAlias(context, userId, new TagAliasCallback() {
            @Override
            public void gotResult(int arg0, String alias, Set<String> tag) {
            }
        });
    }

    // 跳转分享页
    @JavascriptInterface
    public void goShare(final String url) {
        // The share URL travels in obj, so the handler must read it from there, not from arg1.
        Message message = new Message();
        message.arg1 = Mark.share;
        message.obj = url;
        webViewWithCustom.mHandler.sendMessage(message);
    }

    // 微信支付
    @JavascriptInterface
    public void requestWxPay(String user_id, String order_no_list, String is_app, String order_no) {
        // The request carries user_id, order_no, is_app set to the literal "True" and pay_type 1.
        PayOrderToolWithParams payOrderToolWithParams = new PayOrderToolWithParams();
        payOrderToolWithParams.setUser_id(user_id);
        payOrderToolWithParams.setIs_app("True");
        payOrderToolWithParams.setOrder_no(order_no);
        payOrderToolWithParams.setPay_type(1);
        // Passing this as the listener routes the server reply to onSuccess or onError below,
        // keyed by the API method id.
        BasePostOperation.getInstance().payWx(context, payOrderToolWithParams, this);
    }


    // 支付宝支付
    @JavascriptInterface
    public void requestAliPay(String user_id, String order_no_list, String is_app, String order_no) {
        // Same shape as the wx request, but pay_type 2 and sent through payAli.
        AliPayOrderToolWithParams aliPayOrderToolWithParams = new AliPayOrderToolWithParams();
        aliPayOrderToolWithParams.setUser_id(user_id);
        aliPayOrderToolWithParams.setIs_app("True");
        aliPayOrderToolWithParams.setOrder_no(order_no);
        aliPayOrderToolWithParams.setPay_type(2);
        BasePostOperation.getInstance().payAli(context, aliPayOrderToolWithParams, this);
    }

    // 调用手机QQ
    @JavascriptInterface
    public void callQQ(final String qqNumber) {
        // The QQ number travels in obj for the handler to use.
        Message message = new Message();
        message.arg1 = Mark.goQQ;
        message.obj = qqNumber;
        webViewWithCustom.mHandler.sendMessage(message);
    }


    @Override
    public void onSuccess(String method, Object object) {
        // The method id is compared case-insensitively with each API id in two separate checks.
        // For example, a method equal to API_app_wx_pay's id sends arg1 = Mark.app_wx_pay with the
        // response object in obj. A method matching neither id sends nothing.
        if (method.equalsIgnoreCase(ApiInterfaceTool.API_app_wx_pay.getId())) {
            Message message = new Message();
            message.arg1 = Mark.app_wx_pay;
            message.obj = object;
            webViewWithCustom.mHandler.sendMessage(message);
        }
        if (method.equalsIgnoreCase(ApiInterfaceTool.API_app_alipay.getId())) {
            Message message = new Message();
            message.arg1 = Mark.app_ali_pay;
            message.obj = object;
            webViewWithCustom.mHandler.sendMessage(message);
        }
    }


    @Override
    public void onError(String method, int statusCode, String errMsg) {
        // Every failed request, whichever API it was, logs the method and message, then sends
        // Mark.dissWitting.
        LogUtil.e("Method:" + method + "," + "Error Message:" + errMsg);
        Message message = new Message();
        message.arg1 = Mark.dissWitting;
        webViewWithCustom.mHandler.sendMessage(message);
    }

}
