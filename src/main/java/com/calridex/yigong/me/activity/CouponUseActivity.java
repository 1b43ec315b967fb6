/*
 * Lets the user pick a coupon from a list that the caller passes in the intent's data extra, with
 * no fetching on this screen. The list is shown as received, with refresh and load-more turned
 * off. Tapping an item posts a SelectCouponEvent with that coupon's id on the default EventBus and
 * closes the screen, so the opener learns the choice through the event. A presenter is still
 * created, and the refresh callbacks would route to it, but nothing on this screen triggers them.
 */
package com.calridex.yigong.me.activity;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.adapter.CouponListAdapter;
import com.calridex.yigong.me.mvp.contract.CouponListContract;
import com.calridex.yigong.me.mvp.model.CouponListModel;
import com.calridex.yigong.me.mvp.presenter.CouponListPresenter;
import com.calridex.yigong.middleware.entity.me.CouponInfo;
import com.calridex.yigong.middleware.event.SelectCouponEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/coupon/use/activity")
public class CouponUseActivity extends BaseRefreshActivity<CouponListModel, CouponListContract.View<CouponInfo>,
        CouponListPresenter, CouponInfo> implements CouponListContract.View<CouponInfo> {
    private CouponListAdapter adapter;
    /**
     * This list fills the adapter and is also used to look up the tapped coupon by position, so
     * its order must match the adapter's.
     */
    private List<CouponInfo> couponInfoList;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.emptyLayout)
    TextView emptyLayout;

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public CouponListPresenter injectPresenter() {
        return new CouponListPresenter(this, 1);
    }

    @Override
    public int onBindLayout() {
        return R.layout.coupon_use_act_layout;
    }

    @Override
    public void initData() {
        // The caller must put a Serializable List of CouponInfo under the data key; the cast is
        // unchecked.
        couponInfoList = (List<CouponInfo>) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        setTitle("优惠券");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponListAdapter(this, 0);
        recyclerView.setAdapter(adapter);
        // The id is read from couponInfoList, not from the clicked data. For example, a tap at
        // position 1 posts couponInfoList.get(1).getId().
        adapter.setItemClickListener((data, position) -> {
            EventBus.getDefault().post(new SelectCouponEvent(couponInfoList.get(position).getId()));
            // The event is posted before the screen closes, so subscribers get the id as this
            // screen is closing.
            finish();
        });
        // With both gestures disabled, onRefreshEvent and onLoadMoreEvent are not fired by the
        // user here, and the list stays exactly as passed in.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setData() {
        // The adapter is new and empty at this point, so appending gives exactly the list from the
        // intent.
        adapter.addAll(couponInfoList);
    }

    @Override
    public void refreshData(List<CouponInfo> list) {
        adapter.refresh(list);
    }

    @Override
    public void loadMoreData(List<CouponInfo> list) {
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

    @Override
    public void onAutoLoadEvent() {

    }
}
