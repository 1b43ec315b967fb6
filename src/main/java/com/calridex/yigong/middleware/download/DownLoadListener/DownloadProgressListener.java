/*
 * A single-method callback that reports how far a download has read and whether it is done.
 */
package com.calridex.yigong.middleware.download.DownLoadListener;

/**
 * 描述: 下载进度监听
 */
public interface DownloadProgressListener {
    void update(long read, long count, boolean done);
}
