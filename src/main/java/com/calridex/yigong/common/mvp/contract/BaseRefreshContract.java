/*
 * Pairs a view and a presenter for list screens with refresh and load-more. The view, which also
 * inherits BaseView's loading, empty, error and setup methods, receives refresh, load-more and
 * auto-load events, stops each animation and switches refresh or load-more on or off; the
 * presenter fetches the first or the next batch.
 */
package com.calridex.yigong.common.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;

public interface BaseRefreshContract {
    interface View extends BaseView {
        /**
         * 刷新事件
         */
        void onRefreshEvent();

        /**
         * 加载更多事件
         */
        void onLoadMoreEvent();

        void onAutoLoadEvent();

        /**
         * 停止刷新动画
         */
        void stopRefresh();

        /**
         * 停止加载动画
         */
        void stopLoadMore();
        void autoLoadData();
        /**
         * 是否允许刷新
         *
         * @param is
         */
        void enableRefresh(boolean is);

        /**
         * 是否允许加载更多
         *
         * @param is
         */
        void enableLoadMore(boolean is);

    }

    interface Presenter {
        /**
         * 加载数据
         */
        void refreshData();

        /**
         * 加载更多数据
         */
        void loadMoreData();

    }
}
