/*
 * Declares showing and hiding the network error view as a pair.
 */
package com.calridex.yigong.common.mvp.view;

/**
 * @Description:网络异常视图显示
 */

public interface INetErrView {

    void showNetWorkErrView();

    void hideNetWorkErrView();
}
