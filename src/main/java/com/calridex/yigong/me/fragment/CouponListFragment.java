/*
 * Shows one paged list of coupons whose kind is set by an integer type passed in through the
 * fragment arguments. The base refresh fragment calls the hooks here. The presenter loads pages
 * and hands them back through refreshData, which replaces the list, or loadMoreData, which appends
 * to it. Pull-to-refresh and load-more gestures map onto the presenter's refreshData and
 * loadMoreData.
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
import com.calridex.yigong.me.adapter.CouponListAdapter;
import com.calridex.yigong.me.mvp.contract.CouponListContract;
import com.calridex.yigong.me.mvp.model.CouponListModel;
import com.calridex.yigong.me.mvp.presenter.CouponListPresenter;
import com.calridex.yigong.middleware.entity.me.CouponInfo;

import java.util.List;

/**
 * 优惠券列表fragment
 */
public class CouponListFragment extends BaseRefreshFragment<CouponListModel, CouponListContract.View<CouponInfo>, CouponListPresenter, CouponInfo> implements CouponListContract.View<CouponInfo> {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private CouponListAdapter adapter;

    private int type = 0;

    /**
     * Puts type into the arguments bundle so that the value is restored with the fragment and read
     * back in initData.
     */
    public static CouponListFragment getInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.coupon_list_fra_layout;
    }

    @Override
    public void initView(View view) {
        // The adapter is built with the current type, so it relies on initData having already read
        // the argument.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new CouponListAdapter(mActivity, type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        // Falls back to 1 when the "type" key is missing; the field's 0 is only the value before
        // this runs.
        type = getArguments().getInt("type", 1);
    }

    @Override
    public void setData() {
        // First load: requests page one as soon as the base class asks for data.
        presenter.refreshData();
    }

    @Override
    public CouponListPresenter initPresenter() {
        // The presenter receives the same type, so it fetches the matching kind of coupon.
        return new CouponListPresenter(mActivity, type);
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<CouponInfo> couponInfoList) {
        // Replaces the adapter's contents with a fresh first page.
        adapter.refresh(couponInfoList);
    }

    @Override
    public void loadMoreData(List<CouponInfo> couponInfoList) {
        // Appends the next page to what is already shown.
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
     * Left empty, so no automatic load is started here.
     */
    @Override
    public void onAutoLoadEvent() {

    }

    @Override
    public String getToolbarTitle() {
        return null;
    }
}
