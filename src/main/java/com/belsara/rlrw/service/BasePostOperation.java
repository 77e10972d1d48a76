/*
 * Posts payment-order requests for WeChat and Alipay to the backend through ApiAsyncTasks.
 * BeanConverter flattens each order bean into a string map of form parameters, and the endpoint id
 * is appended to a static base URL that every caller shares. getInstance resets that URL to
 * JFMInitConfig.BaseImpUrl on every call. Each pay method appends to whatever URL it finds, so
 * every pay call must go through a fresh getInstance call.
 */
package com.belsara.rlrw.service;

import android.content.Context;

import com.google.gson.Gson;
import com.belsara.rlrw.asynctask.ApiAsyncTasks;
import com.belsara.rlrw.entity.httpModelTool.AliPayOrderToolWithParams;
import com.belsara.rlrw.entity.httpModelTool.PayOrderToolWithParams;
import com.belsara.rlrw.method.ApiInterfaceTool;
import com.belsara.rlrw.method.BeanConverter;
import com.belsara.rlrw.method.JFMInitConfig;

import java.util.Map;

public class BasePostOperation {
    private static String JSON_URL = null;
    private Gson gson = new Gson();
    private static BasePostOperation basePostOperation;

    public static BasePostOperation getInstance() {
        if (basePostOperation == null) {
            basePostOperation = new BasePostOperation();
        }
        // The reset happens on every call, not only at creation, and it undoes the endpoint that
        // an earlier pay call appended.
        JSON_URL = JFMInitConfig.BaseImpUrl;
        return basePostOperation;
    }

    public void payWx(Context mContext, PayOrderToolWithParams payOrderToolWithParams,
                   ApiAsyncTasks.ApiRequestListener requestListener) {
        Map<String, String> requersParam = BeanConverter.toMap(payOrderToolWithParams);
        // With base B and id X the stored URL becomes B+X. A second payWx call without getInstance
        // in between would post to B+X+X.
        JSON_URL = JSON_URL + ApiInterfaceTool.API_app_wx_pay.getId();
        ApiAsyncTasks apiAsyncTasks = new ApiAsyncTasks(mContext, JSON_URL,
                ApiInterfaceTool.API_app_wx_pay.getId(), requestListener,
                ApiAsyncTasks.TYPE.POST, requersParam);
        apiAsyncTasks.execute();
    }

    public void payAli(Context mContext, AliPayOrderToolWithParams aliPayOrderToolWithParams,
                      ApiAsyncTasks.ApiRequestListener requestListener) {
        Map<String, String> requersParam = BeanConverter.toMap(aliPayOrderToolWithParams);
        // Unlike the WeChat path, the Alipay URL ends in a slash, giving B + id + "/".
        JSON_URL = JSON_URL + ApiInterfaceTool.API_app_alipay.getId()+"/";
        ApiAsyncTasks apiAsyncTasks = new ApiAsyncTasks(mContext, JSON_URL,
                ApiInterfaceTool.API_app_alipay.getId(), requestListener,
                ApiAsyncTasks.TYPE.POST, requersParam);
        apiAsyncTasks.execute();
    }
}
