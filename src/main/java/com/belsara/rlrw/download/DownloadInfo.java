/*
 * Persisted download record. DownloadManager fills in the url and path, then saves each state
 * change.
 */
package com.belsara.rlrw.download;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 一条下载记录（xutils 数据库表 download）
 */
@Table(name = "download")
public class DownloadInfo {
    /**
     * Primary key column, readable from outside only through getId.
     */
    @Column(name = "id", isId = true)
    private long id;
    @Column(name = "url")
    private String url;
    @Column(name = "fileSavePath")
    private String fileSavePath;
    @Column(name = "state")
    private DownloadState state = DownloadState.WAITING;

    public long getId() {
        return id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFileSavePath(String fileSavePath) {
        this.fileSavePath = fileSavePath;
    }

    public DownloadState getState() {
        return state;
    }

    public void setState(DownloadState state) {
        this.state = state;
    }
}
