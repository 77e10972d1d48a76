// Stand-in for the JPush client (cn.jpush.android.api), which is not served here:
// no push service; the alias is kept for this device in SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";

    /** Keeps alias as this device's alias and answers callback with 0 and the kept alias. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        boolean saved = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putString(KEY_ALIAS, alias).commit();
        if (callback != null) callback.gotResult(saved ? 0 : -1, getAlias(context), null);
    }

    /** The alias kept for this device, or null if none was set. */
    public static String getAlias(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_ALIAS, null);
    }
}
