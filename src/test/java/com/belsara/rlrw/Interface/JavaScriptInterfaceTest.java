/*
 * Checks that a login reported through the about-me page's bridge sets the push alias to the given
 * user id, read back through JPushInterface.getAlias.
 */
package com.belsara.rlrw.Interface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belsara.rlrw.R;
import com.belsara.rlrw.activity.WebActivity;
import com.belsara.rlrw.widget.WebViewWithCustom;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfaceTest {

    @Test
    public void sendLoginDataSetsThePushAlias() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        // The about-me WebView is looked up only after its tab is clicked, because tabs other than
        // home are created when first shown.
        activity.findViewById(R.id.tab_about_me).performClick();
        JavaScriptInterface js = (JavaScriptInterface) shadowOf((WebView) activity.findViewById(R.id.about_me_webview))
                .getJavascriptInterface(WebViewWithCustom.JS_NAME);

        js.sendLoginData("u1001");

        assertEquals("u1001", JPushInterface.getAlias(activity));
    }
}
