// Stand-in for the share SDK's Weibo authorize helper (cn.jiguang.share.weibo.WeiboAuthorizeHelper), which is not served here:
// the host gives the user-info url (with its token); requestUserName fetches it off the UI thread.
package cn.jiguang.share.weibo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.jiguang.share.android.api.AbsPlatform;
import cn.jiguang.share.android.auth.AuthorizeHelper;

public class WeiboAuthorizeHelper extends AuthorizeHelper {
    private final String userInfoUrl;

    public WeiboAuthorizeHelper(AbsPlatform platform, String authorizeUrl, String userInfoUrl) {
        super(platform, authorizeUrl);
        this.userInfoUrl = userInfoUrl;
    }

    /** Hands the user-info answer (a JSON object) to callback, or null when the request failed. */
    public void requestUserName(final ResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(userInfoUrl).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    try {
                        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream in = conn.getInputStream();
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buf = new byte[4096];
                            for (int n; (n = in.read(buf)) != -1; ) {
                                out.write(buf, 0, n);
                            }
                            body = out.toString("UTF-8");
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    body = null;
                }
                callback.onAuthResult(body);
            }
        }).start();
    }
}
