/*
 * Shows one tab of the order list, filtered by the order state the tab was created with.
 * getInstance stores the state and platform in the arguments. initData reads them back into
 * fields, and the adapter and presenter are then built from those fields. Row actions arrive as
 * OperateEvent and are handled only by the page whose state matches. A successful cancel or
 * confirm posts OrderListRefreshEvent with this page's type, which makes the matching page reload
 * through the presenter.
 */
package com.calridex.yigong.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshFragment;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.event.OrderListRefreshEvent;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.activity.OrderDetailActivity;
import com.calridex.yigong.order.adapter.OrderListAdapter;
import com.calridex.yigong.order.event.OperateEvent;
import com.calridex.yigong.order.mvp.contract.OrderListContract;
import com.calridex.yigong.order.mvp.model.OrderListModel;
import com.calridex.yigong.order.mvp.presenter.OrderListPresenter;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表内容
 */
public class OrderListFragment extends BaseRefreshFragment<OrderListModel, OrderListContract.View<OrderInfo>,
        OrderListPresenter, OrderInfo> implements OrderListContract.View<OrderInfo> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays 0 until initData copies it from the arguments.
     */
    private int type = 0; //1 全部 2 待付款 3 待发货 4 待收货 5 已完成
    private OrderListAdapter adapter;
    private int platform;

    public static OrderListFragment getInstance(int state, int platform) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", state);
        bundle.putInt("platform", platform);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.order_list_fra_layout;
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter receives type and platform as they stand now, so initData must already have
        // run, or both are 0.
        adapter = new OrderListAdapter(mActivity, type);
        adapter.setPlatform(platform);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                // The clicked order is passed to the detail screen as Serializable, so OrderInfo
                // must implement it or the cast throws.
                intent.putExtra("data", (Serializable) adapter.getDataList().get(position));
                intent.putExtra("platform", platform);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        // Missing arguments default to 1 for both type and platform.
        type = getArguments().getInt("type", 1);
        platform = getArguments().getInt("platform", 1);
    }

    @Override
    public void setData() {
        // Starts the first load; the presenter hands the rows back through refreshData(List).
        presenter.refreshData();
    }

    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter(mActivity, type);
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<OrderInfo> dataList) {
        // A refresh replaces the rows, while loadMoreData below appends the next batch.
        adapter.refresh(dataList);
    }

    @Override
    public void loadMoreData(List<OrderInfo> dataList) {
        adapter.addAll(dataList);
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

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void operateEvent(OperateEvent event) {
        // Events without an order id are ignored, and only the page whose type equals the event's
        // state reacts, so only one page shows the dialog.
        if (event == null || TextUtils.isEmpty(event.getId())) return;
        if (type != event.getState()) return;
        // This local shadows the type field and holds the action: 1 cancels after a dialog, 2
        // confirms receipt after a dialog, 3 sends a reminder at once, and other values do
        // nothing.
        int type = event.getType();
        switch (type) {
            case 1:
                DialogUtil.showMsgDialog(getContext(), "是否取消订单？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.orderCancel(event.getId());
                    }
                });
                break;
            case 2:
                DialogUtil.showMsgDialog(getContext(), "确认已收货吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.orderConfirm(event.getId());
                    }
                });
                break;
            case 3:
                presenter.orderRemind(event.getId());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderListRefreshEvent(OrderListRefreshEvent event) {
        // Only the page whose type equals the event index reloads.
        if (event.getIndex() == type) {
            presenter.refreshData();
        }
    }

    @Override
    public void cancelSuccess() {
        // The event carries this page's own type, so orderListRefreshEvent reloads this same page.
        EventBus.getDefault().post(new OrderListRefreshEvent(type));
    }

    @Override
    public void confirmSuccess() {
        EventBus.getDefault().post(new OrderListRefreshEvent(type));
    }

    @Override
    public void remindSuccess() {

    }
}
