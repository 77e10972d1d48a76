// Stand-in for the share SDK's platform base (cn.jiguang.share.android.api.AbsPlatform), which is not served here:
// a platform keeps its user data in a SharedPreferences-backed db named after the platform.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class AbsPlatform {
    private final Db db;

    protected AbsPlatform(Context context, String name) {
        db = new Db(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public Db getDb() {
        return db;
    }

    /** The platform's stored user data; puts are kept until commit(). */
    public static class Db {
        private static final String KEY_USER_NAME = "userName";
        private final SharedPreferences prefs;
        private final SharedPreferences.Editor editor;

        Db(SharedPreferences prefs) {
            this.prefs = prefs;
            this.editor = prefs.edit();
        }

        public String getUserName() {
            return prefs.getString(KEY_USER_NAME, null);
        }

        public void putUserName(String userName) {
            editor.putString(KEY_USER_NAME, userName);
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
