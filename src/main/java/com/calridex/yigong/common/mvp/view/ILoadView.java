/*
 * Declares showing and hiding the initial loading view as a pair.
 */
package com.calridex.yigong.common.mvp.view;

/**
 * @Description:网络加载视图显示
 */

public interface ILoadView {

    void showInitLoadView();

    void hideInitLoadView();
}
