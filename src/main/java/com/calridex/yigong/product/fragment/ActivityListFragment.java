/*
 * Shows a pull-to-refresh, load-more list of ProductInfo items over a background image that
 * scrolls with the list, and opens ProductDetailActivity for a tapped item. getInstance stores a
 * type in the arguments, initData reads it, and initPresenter hands it to ActivityListPresenter.
 * The base class's refresh and load-more callbacks go to the presenter. It answers through
 * refreshData, which replaces the adapter contents, or loadMoreData, which appends to them.
 */
package com.calridex.yigong.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseRefreshFragment;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.activity.ProductDetailActivity;
import com.calridex.yigong.product.adapter.ActivityListAdapter;
import com.calridex.yigong.product.mvp.contract.ActivityListContract;
import com.calridex.yigong.product.mvp.model.ActivityListModel;
import com.calridex.yigong.product.mvp.presenter.ActivityListPresenter;

import java.io.Serializable;
import java.util.List;

public class ActivityListFragment extends BaseRefreshFragment<ActivityListModel, ActivityListContract.View<ProductInfo>, ActivityListPresenter, ProductInfo> implements ActivityListContract.View<ProductInfo> {

    /**
     * List type read from the arguments; it reaches the presenter only if initData runs before
     * initPresenter.
     */
    private int type = 0;
    @BindView(R2.id.bgLayout)
    ImageView bgLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private ActivityListAdapter adapter;

    /**
     * Total vertical scroll in pixels, summed from every onScrolled delta.
     */
    private int moveY;

    public ActivityListFragment() {
    }

    /**
     * The public constructor sets no arguments, so instances must come from here for the
     * getArguments() call in initData to find a Bundle.
     */
    public static ActivityListFragment getInstance(int type) {
        ActivityListFragment fra = new ActivityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_list_fra_layout;
    }

    @Override
    public void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new ActivityListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int pos) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // The item is read from the adapter list at pos, and the cast requires ProductInfo
                // to be Serializable for the extra to be attached.
                intent.putExtra("data", (Serializable) adapter.getDataList().get(pos));
                startActivity(intent);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Move the background image along with the list
                moveY += dy;
                // Example: scrolling down 30 and then 20 pixels gives moveY 50, which places the
                // image at y = -50; scrolling back up subtracts again.
                bgLayout.setY(-moveY);
            }
        });
    }

    @Override
    public void initData() {
        setEnableToolbar(false);
        this.type = getArguments().getInt("type", 0);
    }

    @Override
    public void setData() {
        presenter.refreshData();
    }


    @Override
    public String getToolbarTitle() {
        return null;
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
    public void refreshData(List<ProductInfo> data) {
        // Replaces the adapter contents, whereas loadMoreData appends a page.
        adapter.refresh(data);
    }

    @Override
    public void loadMoreData(List<ProductInfo> data) {
        adapter.addAll(data);
    }

    @Override
    public ActivityListPresenter initPresenter() {
        return new ActivityListPresenter(mActivity, type);
    }

    /**
     * Gives the base class the id of the refresh layout in this fragment's layout.
     */
    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }
}
