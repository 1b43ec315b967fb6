/*
 * Shows the user's balance records in a refreshable, pageable list. setData asks the presenter for
 * the first page, and the presenter hands pages back through refreshData, which replaces the list,
 * or loadMoreData, which appends to it. Pull-to-refresh and load-more gestures reach the presenter
 * through the base class's event callbacks, which go to the same two presenter methods. The
 * adapter is created in initView, so initView must run before any data arrives.
 */
package com.calridex.yigong.me.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.adapter.BalanceListAdapter;
import com.calridex.yigong.me.mvp.contract.BalanceListContract;
import com.calridex.yigong.me.mvp.model.BalanceListModel;
import com.calridex.yigong.me.mvp.presenter.BalanceListPresenter;
import com.calridex.yigong.middleware.entity.me.BalanceInfo;

import java.util.List;

@Route(path = "/balance/list/activity")
public class BalanceListActivity extends BaseRefreshActivity<BalanceListModel, BalanceListContract.View<BalanceInfo>,
        BalanceListPresenter, BalanceInfo> implements BalanceListContract.View<BalanceInfo> {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private BalanceListAdapter adapter;

    @Override
    public BalanceListPresenter injectPresenter() {
        // The presenter keeps this activity as its view so it can call refreshData and
        // loadMoreData back.
        return new BalanceListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.balance_list_act_layout;
    }

    @Override
    public void initView() {
        setTitle("我的余额");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        // The layout manager is set before the adapter so the RecyclerView can lay out items as
        // soon as it has data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setData() {
        // The first load uses the same refresh path as pull-to-refresh, so the first page replaces
        // whatever the adapter holds.
        presenter.refreshData();
    }

    @Override
    protected int onBindRreshLayout() {
        // Tells the base class which view in the layout is the refresh container that it should
        // drive.
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<BalanceInfo> list) {
        // refresh replaces the adapter's contents, while loadMoreData below appends a page to
        // them.
        adapter.refresh(list);
    }

    @Override
    public void loadMoreData(List<BalanceInfo> list) {
        adapter.addAll(list);
    }

    @Override
    public void onRefreshEvent() {
        presenter.refreshData();
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    /**
     * Auto-load does nothing on this screen; more data is loaded only through the load-more event.
     */
    @Override
    public void onAutoLoadEvent() {

    }
}
