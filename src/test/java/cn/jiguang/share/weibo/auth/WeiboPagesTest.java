/*
 * Verifies that the Weibo auth page and share page each throw StringIndexOutOfBoundsException from
 * Color.parseColor when onCreate runs inside a plain Robolectric activity.
 */
package cn.jiguang.share.weibo.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeiboPagesTest {

    // The string tables are hidden (empty): each page loads, builds what comes before
    // its first colour, and stops in Color.parseColor("").
    @Test
    public void pagesRunUntilTheirFirstHiddenColour() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (WeiboAuthActivity page : new WeiboAuthActivity[]{new AuthWebPage(), new WeiboShareActivity()}) {
            // Each page is attached to the same started host activity before its onCreate runs.
            page.setActivity(activity);
            try {
                page.onCreate();
                // Reaching this line means onCreate finished without throwing, which counts as a
                // failure.
                fail("a hidden colour should stop " + page);
            } catch (StringIndexOutOfBoundsException e) {
                // The throwing frame lies inside java.* string code, so the loop walks up to the
                // first frame outside java.*, which must be Color.parseColor.
                StackTraceElement at = e.getStackTrace()[0];
                for (StackTraceElement frame : e.getStackTrace()) {
                    if (!frame.getClassName().startsWith("java.")) {
                        at = frame;
                        break;
                    }
                }
                assertEquals("android.graphics.Color.parseColor", at.getClassName() + "." + at.getMethodName());
            }
        }
    }
}
