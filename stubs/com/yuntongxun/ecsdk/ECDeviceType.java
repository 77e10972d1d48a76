// Stand-in for the Yuntongxun IM cloud SDK's ECDeviceType (the SDK is not served here): the kind
// of device an account is logged in on.
package com.yuntongxun.ecsdk;

public enum ECDeviceType {
    ANDROID_PHONE, ANDROID_PAD, IPHONE, IPAD, PC, WEB, UN_KNOW
}
