/*
 * Keeps download records in an xUtils database and runs each download with x.http(). The
 * constructor loads saved records into downloadInfoList. startDownload saves a STARTED record,
 * adds it to the list and maps it to its request's Cancelable in callbackMap. The callbacks save
 * FINISHED (and broadcast), ERROR or STOPPED, and onFinished drops the map entry. stopAllDownload
 * cancels each WAITING or STARTED record and saves it as STOPPED.
 */
package com.belsara.rlrw.download;

import android.content.Context;

import com.belsara.rlrw.method.BroadcastAPI;
import com.belsara.rlrw.util.LogUtil;
import com.belsara.rlrw.util.UtilProperties;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载管理：下载记录存于 xutils 数据库，下载由 x.http() 完成，完成后发出下载完成广播
 */
public class DownloadManager {
    public static final String DB_NAME = "download";
    private static final String TAG = "DownloadManager";

    private final Context context;
    private final DbManager db;
    /**
     * Holds the records loaded at construction plus every one started since, finished ones
     * included.
     */
    private final List<DownloadInfo> downloadInfoList = new ArrayList<>();
    /**
     * DownloadInfo defines no equals or hashCode, so entries match by object identity.
     */
    private final Map<DownloadInfo, Callback.Cancelable> callbackMap = new HashMap<>();

    public DownloadManager(Context context) {
        this.context = context.getApplicationContext();
        // 数据库版本取自 raw 配置的 DownloadDbVersion
        String[] props = UtilProperties.getInstance().getProperties(this.context);
        // The second properties entry, trimmed, is the database version; missing properties or a
        // null entry give 1. Text that is not a number makes parseInt throw from the constructor.
        int version = props != null && props[1] != null ? Integer.parseInt(props[1].trim()) : 1;
        db = x.getDb(new DbManager.DaoConfig().setDbName(DB_NAME).setDbVersion(version));
        try {
            // A load failure is logged and leaves the list empty.
            List<DownloadInfo> saved = db.findAll(DownloadInfo.class);
            if (saved != null) {
                downloadInfoList.addAll(saved);
            }
        } catch (DbException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    /**
     * 开始下载 url 到 savePath
     */
    public DownloadInfo startDownload(String url, String savePath) {
        final DownloadInfo info = new DownloadInfo();
        info.setUrl(url);
        info.setFileSavePath(savePath);
        info.setState(DownloadState.STARTED);
        // Saved before the request starts, so the row exists before any callback updates it.
        save(info);
        downloadInfoList.add(info);
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(savePath);
        // Lets the request continue a partly written file at savePath.
        params.setAutoResume(true);
        // The Cancelable returned by get is stored under this record so stopAllDownload can cancel
        // it.
        callbackMap.put(info, x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                info.setState(DownloadState.FINISHED);
                save(info);
                // The broadcast carries the downloaded file's absolute path.
                BroadcastAPI.getInstance(context).sendDownComplete(result.getAbsolutePath());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Keeps STOPPED when an error follows a stop, so a cancel is not recorded as a
                // failure.
                if (info.getState() != DownloadState.STOPPED) {
                    info.setState(DownloadState.ERROR);
                    save(info);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                info.setState(DownloadState.STOPPED);
                save(info);
            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so a finished request leaves no Cancelable
                // behind.
                callbackMap.remove(info);
            }
        }));
        return info;
    }

    /**
     * 停止所有进行中的下载，并保存为已停止
     */
    public void stopAllDownload() {
        for (DownloadInfo info : downloadInfoList) {
            // FINISHED, ERROR and STOPPED records are skipped; records loaded from the database as
            // STARTED have no Cancelable and are only marked STOPPED.
            if (info.getState() == DownloadState.WAITING || info.getState() == DownloadState.STARTED) {
                // remove both fetches and drops the entry, so the later onFinished finds nothing
                // left to remove.
                Callback.Cancelable cancelable = callbackMap.remove(info);
                if (cancelable != null) {
                    cancelable.cancel();
                }
                info.setState(DownloadState.STOPPED);
                save(info);
            }
        }
    }

    private void save(DownloadInfo info) {
        try {
            // Inserts new records and updates existing ones; a failure is only logged, so the
            // change may stay unsaved.
            db.saveOrUpdate(info);
        } catch (DbException e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }
}
