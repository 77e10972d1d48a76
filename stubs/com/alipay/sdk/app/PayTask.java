/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served here.
 * Billing: it never takes money. It checks the order string and answers unpaid
 * ("6001", the user left the payment); only a test's own call to setResultStatusForTest
 * may make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";
    private static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the status the next payments answer with. */
    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    /** The order string of the last payV2 call. */
    public static String lastOrderInfo() {
        return lastOrderInfo;
    }

    /**
     * Pays the order: answers "resultStatus", "memo" and "result" ("4000" for an empty order
     * or no activity, else the set status, unpaid by default).
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> answer = new HashMap<String, String>();
        String status = (orderInfo == null || orderInfo.length() == 0 || activity == null)
                ? "4000" : resultStatus;
        answer.put("resultStatus", status);
        answer.put("memo", "9000".equals(status) ? "支付成功"
                : "6001".equals(status) ? "用户中途取消" : "订单支付失败");
        answer.put("result", "9000".equals(status) ? orderInfo : "");
        return answer;
    }
}
