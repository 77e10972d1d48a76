// Stand-in for the share SDK's page base (cn.jiguang.share.android.ui.PluginActivity), which is not served here:
// a page shown inside a host Activity; the host sets itself with setActivity and forwards
// its onCreate / back key / onDestroy to onCreate(), onBackPress() and onDestroy().
package cn.jiguang.share.android.ui;

import android.app.Activity;
import android.content.Context;

public class PluginActivity {
    public Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    /** Called by the host once the page is to build its views. */
    public void onCreate() {
    }

    /** Called by the host on the back key, before it finishes. */
    public void onBackPress() {
    }

    /** Called by the host as it is destroyed. */
    public void onDestroy() {
    }
}
