/*
 * Drives WebActivity under Robolectric in its two modes. Without a url extra it shows four tabs,
 * each a WebView loading a bundled page; with one, it shows that page in web_webview. Helpers read
 * the URL a WebView last loaded and fetch its window.android bridge. Tests cover tabs that are
 * created when first shown, every no-argument bridge method opening a bundled page, the handler
 * wiring, sharing, and starting a QQ chat.
 */
package com.belsara.rlrw.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.belsara.rlrw.Interface.JavaScriptInterface;
import com.belsara.rlrw.R;
import com.belsara.rlrw.widget.WebViewWithCustom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String ASSET = "file:///android_asset/";
    private static final int[] TABS = {R.id.tab_home, R.id.tab_messages, R.id.tab_services, R.id.tab_about_me};
    private static final int[] TAB_VIEWS = {R.id.home_webview, R.id.health_butler_webview,
            R.id.service_pkg_webview, R.id.about_me_webview};

    static String loaded(Activity activity, int id) {
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    static JavaScriptInterface bridge(Activity activity, int id) {
        return (JavaScriptInterface) shadowOf((WebView) activity.findViewById(id))
                .getJavascriptInterface(WebViewWithCustom.JS_NAME);
    }

    /**
     * Starts WebActivity in single-page mode by passing url as the extra.
     */
    static WebActivity page(String url) {
        return Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    @Test
    public void mainScreenLoadsEachTabPageOnceShown() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertEquals(ASSET + "page/index/index.html", loaded(activity, R.id.home_webview));
        // Only the home tab exists right after start; the health butler WebView stays null until
        // its tab is first shown.
        assertNull(activity.findViewById(R.id.health_butler_webview));

        String[] pages = {"index/index", "healthButler/healthButler", "servicePackage/servicePackage",
                "personalCenter/personalCenter"};
        // Home is skipped because it is already loaded; clicking tab 2, for example, must load
        // healthButler and hide home_webview.
        for (int i = 1; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            assertEquals(ASSET + "page/" + pages[i] + ".html", loaded(activity, TAB_VIEWS[i]));
            assertFalse(activity.findViewById(TAB_VIEWS[i - 1]).isShown());
        }
    }

    @Test
    public void bridgeCallsOpenTheirPagesAndEveryPageIsBundled() throws Exception {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        Map<String, String> opened = new HashMap<>();
        HashSet<String> pages = new HashSet<>();
        for (int i = 0; i < TABS.length; i++) {
            activity.findViewById(TABS[i]).performClick();
            pages.add(loaded(activity, TAB_VIEWS[i]));
            JavaScriptInterface js = bridge(activity, TAB_VIEWS[i]);
            for (Method m : JavaScriptInterface.class.getMethods()) {
                // Only no-argument methods marked @JavascriptInterface are called, and goVueTest
                // is skipped; methods with parameters, such as goShare and callQQ, are tested
                // further down.
                if (!m.isAnnotationPresent(JavascriptInterface.class) || m.getParameterTypes().length > 0
                        || m.getName().equals("goVueTest")) continue;
                m.invoke(js);
                // Idling runs the messages each call posts, so the activities they start can be
                // collected.
                shadowOf(getMainLooper()).idle();
                Intent started;
                // Every started intent must target WebActivity. put must return null, so a method
                // that opened a page from more than one tab, or twice, fails with its own name.
                while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
                    assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
                    assertNull(m.getName(), opened.put(m.getName(), started.getStringExtra("url")));
                }
            }
        }
        // Across the four tabs, 31 distinct methods opened a page.
        assertEquals(31, opened.size());
        assertEquals(ASSET + "page/hospital/hospital.html", opened.get("goHospital"));
        assertEquals(ASSET + "page/bloodSugar/bloodSugar.html", opened.get("goBloodSugar"));
        assertEquals(ASSET + "page/packageList/packageList.html", opened.get("goPackageList"));
        assertEquals(ASSET + "page/family/family.html", opened.get("goFamily"));
        pages.addAll(opened.values());
        // The four tab pages plus the 31 opened pages give 35 distinct URLs, so no opened page
        // repeats a tab page or another method's page.
        assertEquals(35, pages.size());
        for (String url : pages) activity.getAssets().open(url.substring(ASSET.length())).close();
    }

    @Test
    public void urlExtraShowsThatPageWithItsOwnHandler() {
        String url = ASSET + "page/hospital/hospital.html";
        WebActivity activity = page(url);
        assertEquals(url, loaded(activity, R.id.web_webview));
        // The page's WebView must carry the activity's own handler, so messages from its bridge
        // reach this activity.
        assertEquals(activity.mHandler, ((WebViewWithCustom) activity.findViewById(R.id.web_webview)).mHandler);
    }

    @Test
    public void goShareOpensChooserWithTheUrl() {
        String url = ASSET + "page/healthInformationDetail/healthInformationDetail.html";
        WebActivity activity = page(url);
        bridge(activity, R.id.web_webview).goShare(url);
        // The looper is idled so the step behind goShare runs before the started intent is read.
        shadowOf(getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND text intent that carries the URL as EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void callQQOpensChatOrTellsTheUserWhenNothingTakesIt() {
        WebActivity activity = page(ASSET + "page/expertIntroduction/expertIntroduction.html");
        JavaScriptInterface js = bridge(activity, R.id.web_webview);
        js.callQQ("12345");
        shadowOf(getMainLooper()).idle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat intent carries the given number as its uin query parameter.
        assertEquals("12345", chat.getData().getQueryParameter("uin"));

        // checkActivities(true) makes startActivity fail when nothing resolves the intent, so the
        // second call must start nothing and toast qq_not_installed instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        js.callQQ("12345");
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.qq_not_installed), ShadowToast.getTextOfLatestToast());
    }
}
