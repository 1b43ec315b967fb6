/*
 * Declares showing a loading dialog with a message and hiding it.
 */
package com.calridex.yigong.common.mvp.view;

/**
 * @Description:加载对话框视图显示
 */

public interface ITransView {

    void showTransLoadingView(String message);

    void hideTransLoadingView();
}
