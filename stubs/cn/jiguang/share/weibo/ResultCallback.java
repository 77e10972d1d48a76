// Stand-in for the share SDK's Weibo request callback (cn.jiguang.share.weibo.ResultCallback), which is not served here:
// gets the answer body of a Weibo request (null when it failed).
package cn.jiguang.share.weibo;

public interface ResultCallback {
    void onAuthResult(String result);
}
