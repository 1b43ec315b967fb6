/*
 * Lists the user's after-sale records in a pull-to-refresh list that loads more pages. The
 * presenter fetches the data: refreshData replaces the adapter's list and loadMoreData appends to
 * it. The initial load and every pull-down both call presenter.refreshData. Tapping a row opens
 * AfterSaleDetailActivity with that record as the "data" extra.
 */
package com.calridex.yigong.order.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.middleware.entity.order.AfterSaleInfo;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.adapter.AfterSaleListAdapter;
import com.calridex.yigong.order.mvp.contract.AfterSaleListContract;
import com.calridex.yigong.order.mvp.model.AfterSaleListModel;
import com.calridex.yigong.order.mvp.presenter.AfterSaleListPresenter;

import java.io.Serializable;
import java.util.List;

@Route(path = "/order/after/sale/activity")
public class AfterSaleListActivity extends BaseRefreshActivity<AfterSaleListModel, AfterSaleListContract.View<AfterSaleInfo>, AfterSaleListPresenter, AfterSaleInfo> implements AfterSaleListContract.View<AfterSaleInfo> {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private AfterSaleListAdapter adapter;

    @Override
    public AfterSaleListPresenter injectPresenter() {
        return new AfterSaleListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.after_sale_list_layout;
    }

    /**
     * Tells the refresh base class which view in the layout handles pull-to-refresh and load-more.
     */
    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("退款/售后");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AfterSaleListAdapter(this);
        recyclerView.setAdapter(adapter);
        // The record sent is taken from the adapter's list at the tapped position and cast to
        // Serializable. AfterSaleDetailActivity reads it back under the same "data" key.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<AfterSaleInfo>() {
            @Override
            public void onItemClick(AfterSaleInfo afterSaleInfo, int position) {
                Intent intent = new Intent(getContext(), AfterSaleDetailActivity.class);
                intent.putExtra("data", (Serializable) adapter.getDataList().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void setData() {
        // The first load goes through the same path as a pull-down refresh.
        presenter.refreshData();
    }

    @Override
    public void refreshData(List<AfterSaleInfo> result) {
        // A refresh replaces every row.
        adapter.refresh(result);
    }

    @Override
    public void loadMoreData(List<AfterSaleInfo> result) {
        // Another page is appended after the rows already shown.
        adapter.addAll(result);
    }

    @Override
    public void onRefreshEvent() {
        presenter.refreshData();
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    @Override
    public void onAutoLoadEvent() {

    }

}
