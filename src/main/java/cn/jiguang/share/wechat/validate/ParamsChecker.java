/*
 * Contract for one set of share parameters: a name and a type, writing itself into a Bundle, and
 * validation that yields an error code.
 */
package cn.jiguang.share.wechat.validate;

import android.os.Bundle;

import cn.jiguang.share.android.api.ErrorCodeEnum;

/**
 * 微信分享参数：名称、类型、写入 Bundle 及校验
 */
public interface ParamsChecker {
    String getName();

    void saveToBundle(Bundle bundle);

    int getType();

    ErrorCodeEnum checkParams();
}
