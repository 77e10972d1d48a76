// Stand-in for the share SDK's authorize helper (cn.jiguang.share.android.auth.AuthorizeHelper), which is not served here:
// holds the platform being authorized and the authorize page's url; onAuthCancle is where the host learns of a cancel.
package cn.jiguang.share.android.auth;

import cn.jiguang.share.android.api.AbsPlatform;

public class AuthorizeHelper {
    private final AbsPlatform platform;
    private final String authorizeUrl;

    public AuthorizeHelper(AbsPlatform platform, String authorizeUrl) {
        this.platform = platform;
        this.authorizeUrl = authorizeUrl;
    }

    public AbsPlatform getPlatform() {
        return platform;
    }

    public String getAuthorizeUrl() {
        return authorizeUrl;
    }

    public void onAuthCancle() {
    }
}
