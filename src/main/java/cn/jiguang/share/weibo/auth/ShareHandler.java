/*
 * Callback receiving the edited share text and whether the image goes with it.
 */
package cn.jiguang.share.weibo.auth;

/**
 * 分享表单的提交处理（由宿主提供）：编辑后的文字，以及是否带上图片
 */
public interface ShareHandler {
    void onShare(String text, boolean withImage);
}
