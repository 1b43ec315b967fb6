/*
 * Connects a SmartRefreshLayout in the fragment's content to the refresh and load-more events and
 * implements the refresh view's calls on it. initCommonView finds the layout by the subclass's id,
 * then routes pull-down to onRefreshEvent and pull-up to onLoadMoreEvent. The other methods all
 * use refreshLayout, so they can only run after initCommonView has set it.
 */
package com.calridex.yigong.common.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Fragment twin of BaseRefreshActivity: wires the SmartRefreshLayout of the content to
 * onRefreshEvent / onLoadMoreEvent.
 */
public abstract class BaseRefreshFragment<M extends BaseModel, V extends BaseRefreshView<T>, P extends BaseRefreshPresenter<M, V, T>, T>
        extends BaseMvpFragment<M, V, P> implements BaseRefreshView<T> {

    protected SmartRefreshLayout refreshLayout;

    /** The view id of the SmartRefreshLayout in the content layout. */
    protected abstract int onBindRreshLayout();

    @Override
    public void initCommonView(View rootView) {
        super.initCommonView(rootView);
        // The id must belong to a SmartRefreshLayout inside rootView; otherwise the field is null
        // and the listener calls below throw.
        refreshLayout = rootView.findViewById(onBindRreshLayout());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                onRefreshEvent();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                onLoadMoreEvent();
            }
        });
    }

    @Override
    public void enableRefresh(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void enableLoadMore(boolean enable) {
        // Only disabling acts here: it ends loading and marks the list as having no more data.
        // Passing true changes nothing in this method.
        if (!enable) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void stopRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void stopLoadMore() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void autoLoadData() {
        // Starts the refresh animation, which through the listener above calls onRefreshEvent to
        // load the first page.
        refreshLayout.autoRefresh();
    }
}
