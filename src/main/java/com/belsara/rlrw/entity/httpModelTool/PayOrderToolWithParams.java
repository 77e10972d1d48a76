/*
 * Request bean with setters only. BeanConverter.toMap sends only the fields that were set, since
 * unset ones stay null and are dropped.
 */
package com.belsara.rlrw.entity.httpModelTool;

/**
 * 微信支付下单参数（字段名即接口参数名，经 BeanConverter 转为请求参数）
 */
public class PayOrderToolWithParams {
    private String user_id;
    private String is_app;
    private String order_no;
    /**
     * Boxed so that leaving it unset omits the parameter instead of sending 0.
     */
    private Integer pay_type;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setIs_app(String is_app) {
        this.is_app = is_app;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }
}
