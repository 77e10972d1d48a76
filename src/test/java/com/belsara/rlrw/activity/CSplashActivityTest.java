/*
 * Checks the splash timing: at start it shows the app name as the first child of its content view
 * and starts nothing. After 3000 ms of main-looper time, it starts WebActivity without a url extra
 * and finishes itself.
 */
package com.belsara.rlrw.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsara.rlrw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CSplashActivityTest {

    @Test
    public void showsSplashThenOpensWebActivityAfterThreeSeconds() {
        CSplashActivity activity = Robolectric.buildActivity(CSplashActivity.class).setup().get();
        TextView name = (TextView) ((ViewGroup) shadowOf(activity).getContentView()).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), name.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // idleFor moves the paused main looper's clock ahead, so the delayed start runs without
        // any real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // Without a url extra, WebActivity opens its tabbed main screen rather than a single page.
        assertNull(next.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }
}
