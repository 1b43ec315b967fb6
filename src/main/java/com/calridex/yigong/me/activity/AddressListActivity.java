/*
 * Shows the user's saved delivery addresses in a pull-to-refresh list. When opened with the "data"
 * extra equal to "select", it returns the tapped address to the caller. setData starts the first
 * load through the presenter, later resumes, pulls and auto loads refresh again, and results
 * arrive in refreshData, which switches between the list and an empty state. Both add buttons open
 * AddressAddActivity with this screen's repairFlag, which is also given to AddressListAdapter.
 */
package com.calridex.yigong.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.adapter.AddressListAdapter;
import com.calridex.yigong.me.mvp.contract.AddressListContract;
import com.calridex.yigong.me.mvp.model.AddressListModel;
import com.calridex.yigong.me.mvp.presenter.AddressListPresenter;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.event.SelectAddressEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/address/activity")
public class AddressListActivity extends BaseRefreshActivity<AddressListModel, AddressListContract.View<AddressInfo> ,AddressListPresenter,
        AddressInfo> implements AddressListContract.View<AddressInfo> {
    /**
     * Mode from the "data" extra. Only the value "select" makes item taps return an address.
     */
    private String key;
    private AddressListAdapter adapter;
    /**
     * True until the first onResume.
     */
    private boolean firstFlag = true;
    private boolean repairFlag = false;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.emptyLayout)
    ConstraintLayout emptyLayout;
    @BindView(R2.id.gotoAdd)
    TextView gotoAdd;

    @Override
    public AddressListPresenter injectPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.address_list_act_layout;
    }

    @Override
    public void initData() {
        key = getIntent().getStringExtra("data");
        repairFlag = getIntent().getBooleanExtra("repairFlag",false);
    }

    @Override
    public void initView() {
        setTitle("我的收货地址");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        // Load-more is switched off on the refresh layout, so the list is reloaded only by refresh
        // calls.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives repairFlag.
        adapter = new AddressListAdapter(this,repairFlag);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                // In select mode the tapped item is posted as a SelectAddressEvent and the screen
                // closes. With any other key, including null, taps do nothing here.
                if (!TextUtils.isEmpty(key) && key.equals("select") && adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                    EventBus.getDefault().post(new SelectAddressEvent(adapter.getDataList().get(position)));
                    finish();
                }
            }
        });
    }

    @Override
    public void setData() {
        presenter.refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load comes from setData; later resumes reload the list.
        if (firstFlag) {
            firstFlag = false;
        } else {
           presenter.refreshData();
        }
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<AddressInfo> data) {
        // Null and empty results both hide the list and the bottom add button and show the empty
        // layout. The adapter is not refreshed in that case, so it keeps any earlier items.
        if(data == null || data.size() == 0){
            refreshLayout.setVisibility(View.GONE);
            gotoAdd.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            refreshLayout.setVisibility(View.VISIBLE);
            gotoAdd.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            adapter.refresh(data);
        }
    }

    @Override
    public void loadMoreData(List<AddressInfo> data) {
        // Appends to the current items instead of replacing them.
        adapter.addAll(data);
    }

    @Override
    public void onRefreshEvent() {
        // Pull-to-refresh and auto load both go through the same presenter refresh.
        presenter.refreshData();
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    @Override
    public void onAutoLoadEvent() {
        presenter.refreshData();
    }

    @OnClick({R2.id.gotoAdd,R2.id.emptyGotoAdd})
    public void gotoAdd(View view){
        // repairFlag is passed on, so the add screen hides its default-address row in the same
        // cases.
        Intent intent = new Intent(getContext(),AddressAddActivity.class);
        intent.putExtra("repairFlag",repairFlag);
        startActivity(intent);
    }

}
