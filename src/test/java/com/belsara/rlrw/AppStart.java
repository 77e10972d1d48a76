package com.belsara.rlrw;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belsara.rlrw.activity.CSplashActivity;
import com.belsara.rlrw.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start under Robolectric (the Android host here), not part of the test run:
 * launches CSplashActivity as the launcher does, waits out its 3 s splash, opens the WebActivity
 * it starts, shows each tab and prints what the screen holds.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final int[] TABS = {R.id.tab_home, R.id.tab_messages, R.id.tab_services, R.id.tab_about_me};
    private static final int[] TAB_VIEWS = {R.id.home_webview, R.id.health_butler_webview,
            R.id.service_pkg_webview, R.id.about_me_webview};

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(CSplashActivity.class).setup().get();
        System.out.println("started: " + splash.getClass().getName());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getClassName());

        Activity top = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        System.out.println("on top: " + top.getClass().getName());
        for (int i = 0; i < TABS.length; i++) {
            top.findViewById(TABS[i]).performClick();
            WebView page = (WebView) top.findViewById(TAB_VIEWS[i]);
            System.out.println("tab " + (i + 1) + ": " + shadowOf(page).getLastLoadedUrl());
        }
    }
}
