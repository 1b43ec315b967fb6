/*
 * Controls the no-data view, showing it with or without a message.
 */
package com.calridex.yigong.common.mvp.view;

/**
 * @Description:无数据显示控制
 */

public interface INoDataView {

    void showNoDataView(String message);

    void showNoDataView();

    void hideNoDataView();

}
