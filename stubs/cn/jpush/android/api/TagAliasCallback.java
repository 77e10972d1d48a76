// Stand-in for the JPush client (cn.jpush.android.api), which is not served here.
package cn.jpush.android.api;

import java.util.Set;

/** Answer to JPushInterface.setAlias: responseCode 0 = alias set. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
