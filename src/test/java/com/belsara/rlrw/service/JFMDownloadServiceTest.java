/*
 * Drives JFMDownloadService through one lifetime. getDownloadManager starts the service while the
 * activity manager does not list it, and once it is listed returns the same manager without
 * starting it again. A completion broadcast sent through BroadcastAPI opens the package installer
 * only while the app process is in the foreground, and every completion calls the static count
 * listener. Destroying the service while a download still waits on a server leaves that download
 * stored as STOPPED. All steps share one manager and one service controller, so their order
 * matters.
 */
package com.belsara.rlrw.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.belsara.rlrw.download.DownloadInfo;
import com.belsara.rlrw.download.DownloadManager;
import com.belsara.rlrw.download.DownloadState;
import com.belsara.rlrw.method.BroadcastAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplication;
import org.xutils.DbManager;
import org.xutils.x;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JFMDownloadServiceTest {

    @Test
    public void installsWhileInFrontCountsAndStopsOnDestroy() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        ShadowActivityManager am = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));

        // No service is listed yet, so this first call starts one with the action checked below
        // and returns a manager.
        DownloadManager manager = JFMDownloadService.getDownloadManager(app);
        Intent start = shadowApp.getNextStartedService();
        assertEquals("yhpdownload.service.action", start.getAction());
        // Listing the service as running makes the next getDownloadManager call treat it as alive:
        // it has to return the same manager and start nothing.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, JFMDownloadService.class);
        am.setServices(Collections.singletonList(running));
        assertSame(manager, JFMDownloadService.getDownloadManager(app));
        assertNull(shadowApp.getNextStartedService());

        final int[] count = {0};
        // The counter is a one-element array so the lambda can change it. The listener is set
        // through a static method before the service exists.
        JFMDownloadService.setDownloadCountListener(() -> count[0]++);
        // The service is built from the start intent that getDownloadManager sent, then created
        // and started once; this controller is kept so the service can be destroyed later.
        ServiceController<JFMDownloadService> controller =
                Robolectric.buildService(JFMDownloadService.class, start).create().startCommand(0, 1);

        // Foreground is judged from the importance in the shadow process list, so one entry
        // carrying the app's package name is enough.
        setImportance(am, app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        BroadcastAPI.getInstance(app).sendDownComplete("/sdcard/app.apk");
        // The broadcast is handled on the main looper, so the looper is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowApp.getNextStartedActivity();
        // The installer intent is ACTION_VIEW with the package-archive MIME type, and its data
        // path equals the path in the broadcast.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("/sdcard/app.apk", install.getData().getPath());
        assertEquals(1, count[0]);

        // With the process cached no activity starts, but the count still rises to 2, so counting
        // does not depend on the foreground.
        setImportance(am, app, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        BroadcastAPI.getInstance(app).sendDownComplete("/sdcard/app.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowApp.getNextStartedActivity());
        assertEquals(2, count[0]);

        // a download that never gets an answer is running when the service ends
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            // Port 0 lets the system pick a free port. Nothing accepts or answers on the socket,
            // so the request hangs and the download is still active when destroy runs.
            DownloadInfo info = manager.startDownload("http://127.0.0.1:" + silent.getLocalPort() + "/app.apk",
                    new File(app.getCacheDir(), "app.apk").getPath());
            // The database is read right after destroy with no wait, so destroy has to stop live
            // downloads and store their state before it returns.
            controller.destroy();
            DbManager db = x.getDb(new DbManager.DaoConfig().setDbName(DownloadManager.DB_NAME));
            assertEquals(DownloadState.STOPPED, db.findById(DownloadInfo.class, info.getId()).getState());
        }
        // After destroy a completion no longer reaches the listener, so the count stays at 2.
        BroadcastAPI.getInstance(app).sendDownComplete("/sdcard/app.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count[0]);
    }

    /**
     * Replaces the whole process list with one entry for the app's package, with pid 1 and the
     * given importance, so each call overrides the state left by the previous one.
     */
    private static void setImportance(ShadowActivityManager am, Application app, int importance) {
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = importance;
        am.setProcesses(Collections.singletonList(process));
    }
}
