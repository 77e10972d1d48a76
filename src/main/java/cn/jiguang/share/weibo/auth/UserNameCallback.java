/*
 * Handles an authorization result string: it parses the JSON with HashHelper, reads the user-name
 * entry into host.userName, saves it to the platform database and commits. A UserNameUpdater is
 * then posted to the host activity's UI thread. An empty string, empty map or empty name ends the
 * call early at that step.
 */
package cn.jiguang.share.weibo.auth;

import android.text.TextUtils;

import cn.jiguang.share.android.helper.HashHelper;

import java.util.HashMap;

// 用户名回调
class UserNameCallback implements cn.jiguang.share.weibo.ResultCallback {

  /**
   * Map key for the user name, built once in the static block by the same position-based five-key
   * XOR.
   */
  private static final String userNameKey;

  /*package*/ final WeiboShareActivity host;

  static {
    char[] userNameKeyChar = "".toCharArray();
    int clen = userNameKeyChar.length - 1;
    int i1 = 0;
    while (i1 <= clen) {
      int key = 0;
      switch (i1 % 5) {
        case 0:
          key = '2';
          break;
        case 1:
          key = 'r';
          break;
        case 2:
          key = 'F';
          break;
        case 3:
          key = 'a';
          break;
        default:
          key = 'B';
          break;
      }
      userNameKeyChar[i1] = (char) (userNameKeyChar[i1] ^ key);
      ++i1;
    }
    userNameKey = String.valueOf(userNameKeyChar).intern();
  }

  /*package*/ UserNameCallback(WeiboShareActivity host) {
    this.host = host;
  }

  @Override
  public void onAuthResult(String result) {
    if (TextUtils.isEmpty(result)) {
      return;
    }

    HashMap map = new HashHelper().fromJson(result);
    if (map == null || map.size() <= 0) {
      return;
    }

    // host.userName is assigned before the empty check, so a result without a name still replaces
    // the previous value.
    host.userName = (String) map.get(userNameKey);
    if (TextUtils.isEmpty(host.userName)) {
      return;
    }

    host.platform.getDb().putUserName(host.userName);
    host.platform.getDb().commit();

    // runOnUiThread makes the updater run on the main thread, whatever thread delivered this
    // callback.
    host.activity.runOnUiThread(new UserNameUpdater(this));
  }
}
