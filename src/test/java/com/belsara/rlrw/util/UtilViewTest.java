/*
 * Checks view helpers: ToastUtil ignoring an empty message, the three UtilAnimation moves set on a
 * view, and UtilOther.OnDebug. OnDebug toasts the network tip in both modes, and with
 * JFMApplication.DEBUG on it also appends the error code to the toast and writes one log file into
 * the testDebug folder.
 */
package com.belsara.rlrw.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import com.belsara.rlrw.JFMApplication;
import com.belsara.rlrw.R;
import com.belsara.rlrw.method.ApiInterfaceTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilViewTest {

    @Test
    public void toastUtilShowsTextAndSkipsEmpty() {
        ToastUtil.showMessage("");
        shadowOf(Looper.getMainLooper()).idle();
        // No toast is recorded for the empty string, so empty text creates no Toast.
        assertEquals(0, ShadowToast.shownToastCount());
        ToastUtil.showMessage("saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void animationsStartOnTheView() {
        View view = new View(RuntimeEnvironment.getApplication());
        UtilAnimation.getInstance().MoveUpAndDown(view, 300);
        // computeDurationHint covers the whole animation: 600 for an argument of 300 and 400 for
        // 200, so each move lasts twice the time passed in.
        assertEquals(600, view.getAnimation().computeDurationHint());
        UtilAnimation.getInstance().MoveDownAndUp(view, 200);
        assertEquals(400, view.getAnimation().computeDurationHint());
        // The cursor move uses the 250 passed in as its duration and fills after, so the view
        // stays at the end position.
        UtilAnimation.getInstance().moveCursorTo(view, 3, 120, 1, 250);
        Animation cursor = view.getAnimation();
        assertEquals(250, cursor.getDuration());
        assertTrue(cursor.getFillAfter());
    }

    @Test
    public void onDebugToastsNetworkTipAndInDebugLogsToFile() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String tip = ctx.getString(R.string.network_tips);
        String table = ApiInterfaceTool.API_app_wx_pay.getId();
        // Outside debug the toast is the bare tip, without the status or the text.
        UtilOther.getInstance().OnDebug(ctx, table, 500, "boom");
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        // creatDir returns the log folder path; it is empty after the non-debug call, so nothing
        // was written.
        File dir = new File(UtilFile.getInstance().creatDir("testDebug"));
        assertEquals(0, dir.list().length);

        JFMApplication.DEBUG = true;
        try {
            UtilOther.getInstance().OnDebug(ctx, table, 500, "boom");
        } finally {
            JFMApplication.DEBUG = false;
        }
        // In debug the toast gains a suffix holding a label and the status 500.
        assertEquals(tip + "错误码：微信支付500", ShadowToast.getTextOfLatestToast());
        File[] logs = dir.listFiles();
        assertEquals(1, logs.length);
        // The log file is named with the endpoint id followed by digits and .txt.
        assertTrue(logs[0].getName().matches(table + "\\d+\\.txt"));
        String text = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        // The text starts with the code, the body, the context's class name and the time, in that
        // order; passing text as the message prints the whole log if the check fails.
        assertTrue(text, text.startsWith("错误码：微信支付500错误内容：boom界面：" + ctx.getClass().getName() + "时间：20"));
    }
}
