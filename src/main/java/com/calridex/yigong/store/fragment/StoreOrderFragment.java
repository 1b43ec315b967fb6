/*
 * Shows a pull-to-refresh list of orders for one type, taken from the "type" argument, and opens
 * the detail screen for a tapped order. The presenter is created with that type and does the
 * loading. It calls back refreshData to replace the adapter's rows or loadMoreData to append a
 * page. Refresh and load-more gestures, the first setData call and a matching
 * OrderListRefreshEvent all go through the presenter.
 */
package com.calridex.yigong.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshFragment;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.event.OrderListRefreshEvent;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.activity.StoreOrderDetailActivity;
import com.calridex.yigong.store.adapter.StoreOrderAdapter;
import com.calridex.yigong.store.mvp.contract.StoreOrderContract;
import com.calridex.yigong.store.mvp.model.StoreOrderModel;
import com.calridex.yigong.store.mvp.presenter.StoreOrderPresenter;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreOrderFragment extends BaseRefreshFragment<StoreOrderModel, StoreOrderContract.View<OrderInfo>, StoreOrderPresenter, OrderInfo> implements StoreOrderContract.View<OrderInfo> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private StoreOrderAdapter adapter;

    private int type = 0;

    /**
     * The type travels in the arguments bundle so that it is restored with the fragment; initData
     * reads it back.
     */
    public static StoreOrderFragment getInstance(int type) {
        StoreOrderFragment fragment = new StoreOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_order_fra_layout;
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new StoreOrderAdapter(mActivity, type);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, int position) {
                Intent intent = new Intent(getContext(), StoreOrderDetailActivity.class);
                // The tapped order is passed under "data" as a Serializable, taken from the
                // adapter's list at the clicked position.
                intent.putExtra("data", (Serializable) adapter.getDataList().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        // Falls back to 1 when the arguments carry no "type".
        type = getArguments().getInt("type", 1);
    }

    @Override
    public void setData() {
        presenter.refreshData();
    }

    @Override
    public StoreOrderPresenter initPresenter() {
        // Builds the presenter with the type field as it stands when this method is called.
        return new StoreOrderPresenter(mActivity, type);
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<OrderInfo> infos) {
        adapter.refresh(infos);
    }

    @Override
    public void loadMoreData(List<OrderInfo> infos) {
        // Appends a further page to the rows already shown, whereas refreshData replaces them.
        adapter.addAll(infos);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderListRefreshEvent(OrderListRefreshEvent event) {
        // Only the list whose type equals the event's index reloads; the other lists ignore the
        // event.
        if (event.getIndex() == type) {
            presenter.refreshData();
        }
    }
}
