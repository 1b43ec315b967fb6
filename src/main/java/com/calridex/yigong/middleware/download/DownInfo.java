/*
 * Holds the changing state of one download, shared between the caller and
 * HttpDownManager.startDown. startDown reads url, savePath, readLength and listener, and writes
 * state, readLength and countLength as bytes arrive.
 */
package com.calridex.yigong.middleware.download;

import com.calridex.yigong.middleware.download.DownLoadListener.HttpDownOnNextListener;

/**
 * One file download: the absolute url, where to save it, how far it got and who hears about it.
 */
public class DownInfo {
    private String url;
    private String savePath;
    private DownState state;
    /**
     * Bytes already saved; startDown resumes from here, and writeFile cuts or pads the file to
     * this length before appending.
     */
    private long readLength;
    /**
     * Total size of the file; when the server sends no length, the earlier value is kept.
     */
    private long countLength;
    private HttpDownOnNextListener<DownInfo> listener;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public DownState getState() {
        return state;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public long getReadLength() {
        return readLength;
    }

    public void setReadLength(long readLength) {
        this.readLength = readLength;
    }

    public long getCountLength() {
        return countLength;
    }

    public void setCountLength(long countLength) {
        this.countLength = countLength;
    }

    public HttpDownOnNextListener<DownInfo> getListener() {
        return listener;
    }

    public void setListener(HttpDownOnNextListener<DownInfo> listener) {
        this.listener = listener;
    }
}
