package com.belsara.rlrw.entity;

/**
 * 支付宝下单返回：orderInfo 为交给支付宝 SDK 的订单串
 */
public class AliPayContent {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
