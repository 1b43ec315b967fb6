/*
 * Shows a paged list of frozen-fund records for one integer type taken from the fragment
 * arguments. FreezeCapitalTabAdapter creates these with types 1, 2 or 3. The base refresh fragment
 * drives the hooks. The presenter built with the same type returns pages into refreshData, which
 * replaces the list, or loadMoreData, which appends to it. Refresh and load-more gestures map
 * directly onto the presenter calls.
 */
package com.calridex.yigong.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calridex.yigong.common.base.BaseRefreshFragment;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.adapter.FreezeCapitalAdapter;
import com.calridex.yigong.me.mvp.contract.FreezeCapitalListContract;
import com.calridex.yigong.me.mvp.model.FreezeCapitalListModel;
import com.calridex.yigong.me.mvp.presenter.FreezeCapitalListPresenter;
import com.calridex.yigong.middleware.entity.me.FreezeCapitalInfo;

import java.util.List;

/**
 * 冻结资金明细
 */
public class FreezeCapitalFragment extends BaseRefreshFragment<FreezeCapitalListModel, FreezeCapitalListContract.View<FreezeCapitalInfo>, FreezeCapitalListPresenter, FreezeCapitalInfo> implements FreezeCapitalListContract.View<FreezeCapitalInfo> {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private FreezeCapitalAdapter adapter;

    private int type = 0;

    /**
     * Stores type in the arguments so that the value survives recreation and initData can read it
     * back.
     */
    public static FreezeCapitalFragment getInstance(int type) {
        FreezeCapitalFragment fragment = new FreezeCapitalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.freeze_captial_fra_layout;
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is given type here, so initData must already have replaced the field's
        // initial 0.
        adapter = new FreezeCapitalAdapter(mActivity, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        // Defaults to 1 when no "type" argument was supplied.
        type = getArguments().getInt("type", 1);
    }

    @Override
    public void setData() {
        // Starts the first page load once the base class is ready for data.
        presenter.refreshData();
    }

    @Override
    public FreezeCapitalListPresenter initPresenter() {
        // The presenter gets the same type as the adapter, so the fetched records match the rows
        // the adapter expects.
        return new FreezeCapitalListPresenter(mActivity, type);
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<FreezeCapitalInfo> couponInfoList) {
        // A refresh result replaces every shown row.
        adapter.refresh(couponInfoList);
    }

    @Override
    public void loadMoreData(List<FreezeCapitalInfo> couponInfoList) {
        // A load-more result is appended after the existing rows.
        adapter.addAll(couponInfoList);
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
     * No automatic load is triggered.
     */
    @Override
    public void onAutoLoadEvent() {

    }

    @Override
    public String getToolbarTitle() {
        return null;
    }
}
