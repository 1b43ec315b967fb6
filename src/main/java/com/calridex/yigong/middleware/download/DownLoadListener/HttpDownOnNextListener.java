package com.calridex.yigong.middleware.download.DownLoadListener;

/**
 * 描述:下载监听
 */

public abstract class HttpDownOnNextListener<T> {
    /**
     * 成功后回调方法
     */
    public abstract void onNext(T t);

    /**
     * 开始下载
     */
    public void onStart() {

    }

    /**
     * 停止下载
     */
    public void onStop(){

    }

    /**
     * 完成下载
     */
    public void onComplete() {
    }

    /**
     * 下载失败或错误
     */
    public void onError(Throwable e) {
    }

    /**
     * 暂停下载
     */
    public void onPuase() {

    }

    /**
     * 获取下载进度
     */
    public abstract void updateProgress(long readLength, long countLength);
}
