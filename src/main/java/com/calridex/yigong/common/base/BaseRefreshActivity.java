/*
 * Activity base for MVP screens with pull-to-refresh and load-more, built on SmartRefreshLayout.
 * After the common views are set up, it finds the refresh layout and routes its refresh and
 * load-more gestures to onRefreshEvent and onLoadMoreEvent. It also implements the refresh-view
 * calls a presenter uses to enable, stop or start loading.
 */
package com.calridex.yigong.common.base;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.common.mvp.view.BaseRefreshView;

public abstract class BaseRefreshActivity<M extends BaseModel, V extends BaseRefreshView<T>, P extends BaseRefreshPresenter<M,V,T>,T> extends BaseMvpActivity<M,V,P>
    implements BaseRefreshView<T> {

    protected SmartRefreshLayout refreshLayout;

    /**
     * Returns the id of the SmartRefreshLayout view, not a layout resource, since the value goes
     * to findViewById.
     */
    protected abstract int onBindRreshLayout();

    @Override
    protected void initCommonView() {
        super.initCommonView();
        // Runs after the base setup, so refreshLayout stays null until initCommonView has been
        // called; every method below depends on it.
        initRefreshView();
    }

    public void initRefreshView() {
        refreshLayout = findViewById(onBindRreshLayout());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshEvent();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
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
        // Passing true does nothing here. False ends load-more by marking the list as having no
        // more data.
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
        // Asks the layout to start a refresh by itself, without a user pull.
        refreshLayout.autoRefresh();
    }
}
