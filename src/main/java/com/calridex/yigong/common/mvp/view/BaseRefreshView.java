/*
 * Adds typed list delivery to the refresh view: one method takes the list from a refresh, the
 * other the list from a load-more.
 */
package com.calridex.yigong.common.mvp.view;

import com.calridex.yigong.common.mvp.contract.BaseRefreshContract;

import java.util.List;

public interface BaseRefreshView<T> extends BaseRefreshContract.View {
    /**
     * 刷新
     * @param resultData
     */
    void refreshData(List<T> resultData);

    /**
     * 更多
     * @param resultData
     */
    void loadMoreData(List<T> resultData);

}
