/*
 * Merges the loading, no-data, transparent-loading and network-error view interfaces with setup
 * hooks and Context access.
 */
package com.calridex.yigong.common.mvp.view;

import android.content.Context;

public interface BaseView extends ILoadView,INoDataView,ITransView,INetErrView {

    void initView();

    void initListener();

    void setData();

    void finishActivity();

    Context getContext();

}
