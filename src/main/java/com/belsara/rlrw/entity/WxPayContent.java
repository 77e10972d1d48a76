/*
 * Holder of the payment fields that WebActivity passes to WxPay.pay2WX. Only getters are declared,
 * and each returns null until its field is filled.
 */
package com.belsara.rlrw.entity;

/**
 * 微信支付下单返回：调起微信支付（PayReq）所需的字段
 */
public class WxPayContent {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
