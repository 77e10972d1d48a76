/*
 * Groups callback interfaces; the one shown has a single no-argument method.
 */
package com.belsara.rlrw.method;

/**
 * 操作回调接口
 */
public interface ImpOperationAction {

    /**
     * 下载数量变化（下载完成）时回调
     */
    interface onUpdateDownloadCountListener {
        void onUpdateDownloadCount();
    }
}
