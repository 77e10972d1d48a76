/*
 * Runs a background service next to a single shared DownloadManager and reacts to
 * download-complete broadcasts. getDownloadManager starts the service if it is not running and
 * then lazily creates the manager. Once the service is started, each completion broadcast sends
 * the file path to UtilExtra.AutoMountApp when JFMConfig reports the app's activity on top, and
 * then notifies the static count listener. Destroying the service stops all downloads and
 * unregisters the receiver.
 */
package com.belsara.rlrw.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.belsara.rlrw.download.DownloadManager;
import com.belsara.rlrw.download.DownloadState;
import com.belsara.rlrw.download.DownloadStateConverter;
import com.belsara.rlrw.method.BroadcastAPI;
import com.belsara.rlrw.method.Constant;
import com.belsara.rlrw.method.ImpOperationAction;
import com.belsara.rlrw.method.JFMConfig;
import com.belsara.rlrw.util.UtilExtra;

import org.xutils.db.converter.ColumnConverterFactory;

/**
 * 下载服务类,所使用的下载采用第三方xutils框架
 */
public class JFMDownloadService extends Service {
    private Context context = this;
    private BroadcastReceiver downCompleteReceiver;
    private static DownloadManager DOWNLOAD_MANAGER = null;
    private final int NOTIFICATION_ID = 2312;
    private NotificationManager mNotificationManager;

    static {
        // This runs once when the class loads, which is before getDownloadManager can create a
        // manager. It lets the xUtils database store DownloadState columns through
        // DownloadStateConverter.
        ColumnConverterFactory.registerColumnConverter(
                DownloadState.class, new DownloadStateConverter());
    }

    public JFMDownloadService() {
        // The receiver is only created here; it is registered in onStartCommand and unregistered
        // in onDestroy.
        downCompleteReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (JFMConfig.getInstance().isTopActivity(context)) {
                    // The downloaded file's path comes from the extra keyed by the installation
                    // constant.
                    String filePath = intent.getStringExtra(Constant.inType.installation.getValue());
                    UtilExtra.getInstance().AutoMountApp(context, filePath);
                }
                // The listener is static and may never have been set, so it is checked for null.
                if (null != downloadCountListener) {
                    downloadCountListener.onUpdateDownloadCount();
                }
            }
        };
    }

    /**
     * 单例
     */
    public static DownloadManager getDownloadManager(Context appContext) {
        // The service is started through its action string. setPackage keeps the intent inside
        // this app, because newer Android versions reject implicit service intents.
        if (!JFMConfig.getInstance().isServiceRunning(appContext, JFMDownloadService.class.getName())) {
            Intent downloadSvr = new Intent("yhpdownload.service.action");
            downloadSvr.setPackage(appContext.getPackageName());
            appContext.startService(downloadSvr);
        }
        // The manager is tied to the context of the first call and is not cleared in onDestroy, so
        // the same manager is reused after a restart.
        if (DOWNLOAD_MANAGER == null) {
            DOWNLOAD_MANAGER = new DownloadManager(appContext);
        }
        return DOWNLOAD_MANAGER;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //notification
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The receiver is registered on each start command, not in onCreate.
        BroadcastAPI.getInstance(context)
                .onDownComplete(downCompleteReceiver);
        mNotificationManager.cancel(NOTIFICATION_ID);
        // START_STICKY has the system recreate the service after killing it; the intent is not
        // read here, so a null restart intent does no harm.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (null != DOWNLOAD_MANAGER) {
            DOWNLOAD_MANAGER.stopAllDownload();
        }
        BroadcastAPI.getInstance(context)
                .unRegisterReceiver(downCompleteReceiver);
        super.onDestroy();
    }

    /**
     * This field is shared by the whole class. Each call to the setter replaces the previous
     * listener.
     */
    public static ImpOperationAction.onUpdateDownloadCountListener downloadCountListener;

    public static void setDownloadCountListener(ImpOperationAction.onUpdateDownloadCountListener downloadCountListener) {
        JFMDownloadService.downloadCountListener = downloadCountListener;
    }
}
