// Stand-in for the share SDK's error codes (cn.jiguang.share.android.api.ErrorCodeEnum), which is not served here:
// only the results the parameter checkers give.
package cn.jiguang.share.android.api;

public enum ErrorCodeEnum {
    OK,
    URL_SIZE_OUT_LIMIT,
    VIDEO_URL_EMPTY,
    VIDEO_URL_OUT_LIMIT
}
