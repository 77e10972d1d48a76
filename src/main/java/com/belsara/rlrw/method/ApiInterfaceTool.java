/*
 * Server endpoints, each pairing an endpoint id with the fully qualified name of the entity its
 * response is read into.
 */
package com.belsara.rlrw.method;

/**
 * 接口列表：id 为接口地址（BaseImpUrl 之后的部分）兼请求动作名，defaultValue 为返回实体类的全名
 */
public enum ApiInterfaceTool {
    // 微信支付下单
    API_app_wx_pay("app_wx_pay", "com.belsara.rlrw.entity.WxPayContent"),
    // 支付宝下单
    API_app_alipay("app_alipay", "com.belsara.rlrw.entity.AliPayContent");

    private final String id;
    /**
     * Declared as Object, though both constants pass a class-name string.
     */
    private final Object defaultValue;

    ApiInterfaceTool(String id, Object defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    /**
     * Constant.InterFaceNames compares this id case-insensitively.
     */
    public String getId() {
        return id;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
