/*
 * Shows orders in a swipeable tab strip and turns bus events into list refreshes or map
 * navigation. initData must run before initView: it reads "platform" (default 1) and "state"
 * (default 0) from the launching intent. Platform 2 selects the purchase-order title, and platform
 * is passed to the tab adapter. State is the tab shown when initView finishes. Each page change
 * posts an OrderListRefreshEvent with the 1-based tab number and restyles the labels. NavEvent
 * runs a POI search for the destination and opens navigation to the first match.
 */
package com.calridex.yigong.order.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calridex.yigong.common.base.BaseActivity;
import com.calridex.yigong.common.event.NavEvent;
import com.calridex.yigong.common.util.MapUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.middleware.event.MessageRefreshEvent;
import com.calridex.yigong.middleware.event.OrderDetailOperateEvent;
import com.calridex.yigong.middleware.event.OrderListRefreshEvent;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.R2;
import com.calridex.yigong.order.adapter.OrderListTabAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
@Route(path = "/order/activity")
public class OrderListActivity extends BaseActivity {

    @BindView(R2.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    private OrderListTabAdapter adapter;
    /**
     * Only the value 2 changes the title; any other value keeps the default one.
     */
    private int platform = 1;
    /**
     * Zero-based index of the tab shown first, applied at the end of initView.
     */
    private int state = 0;

    @Override
    public int onBindLayout() {
        return R.layout.order_list_act_layout;
    }

    @Override
    public void initData() {
        platform = getIntent().getIntExtra("platform", 1);
        state = getIntent().getIntExtra("state", 0);
    }

    @Override
    public void initView() {
        if (platform == 2) {
            setTitle("采购订单");
        } else {
            setTitle("订单管理");
        }
        rightText.setText("退款/售后");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));

        adapter = new OrderListTabAdapter(getSupportFragmentManager(), getContext(), platform);
        // Keeps four pages on each side of the current one alive, so moving back to a nearby tab
        // reuses its fragment instead of creating it again.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(adapter);

        // Must come before getTabAt, because the tab views are built from the pager's adapter
        // here.
        tabLayout.setViewPager(viewPager);

        // The first tab is highlighted by hand because selecting the already-current page 0 does
        // not call onPageSelected.
        TextView tabTextView = tabLayout.getTabAt(0).findViewById(R.id.custom_text);
        tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color)); //点击颜色
        tabTextView.setTextSize(16); //字体大小
        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab numbers sent on the bus are 1-based: position 0 posts 1, and position 2
                // posts 3.
                EventBus.getDefault().post(new OrderListRefreshEvent(position + 1));
                for (int i = 0; i < adapter.getCount(); i++) {
                    TextView tabView = tabLayout.getTabAt(i).findViewById(R.id.custom_text);
                    // The selected tab gets 16sp bold and the others 15sp normal. The colour is
                    // the same in both branches, so only size and weight mark the selection.
                    if (position == i) {
                        tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color)); //点击颜色
                        tabView.setTextSize(16); //字体大小
                        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabView.setTextColor(ContextCompat.getColor(getContext(),R.color.text_middle_color)); //未点击颜色
                        tabView.setTextSize(15); //未点击大小
                        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs after the listener is attached, so a non-zero state fires onPageSelected, which
        // restyles the tabs and posts a refresh for that tab.
        viewPager.setCurrentItem(state);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setData() {
    }

    @OnClick(R2.id.rightText)
    public void rightText(View v) {
        // The right toolbar text opens the after-sale list.
        startActivity(new Intent(getContext(), AfterSaleListActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(NavEvent event) {
        // A missing event or empty destination shows an error toast. A type of -1, checked next,
        // returns silently.
        if (event == null || TextUtils.isEmpty(event.getDestination())) {
            ToastUtil.showToast("导航数据异常");
            return;
        }
        if (event.getType() == -1) {
            return;
        }
        // The loading view is hidden at the start of the search callback, whatever the result.
        showTransLoadingView("搜索目的地中");
        MapUtil.searchDesti(getContext(), event.getDestination(), event.getCityCode(), new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                hideTransLoadingView();
                // 1000 is the AMap search success code. Any other code shows a failure toast.
                if (rCode == 1000) {
                    if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        // Only the first POI is used; its coordinates and the original destination
                        // text are passed to the map navigation helper.
                        PoiItem item = poiResult.getPois().get(0);
                        MapUtil.gotoMapNav(getContext(), null, null, new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude()), event.getDestination());
                    } else {
                        ToastUtil.showToast("没有搜索到目的地");
                    }
                } else {
                    ToastUtil.showToast("目的地导航失败");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderDetailOperateEvent event) {
        //刷新
        EventBus.getDefault().post(new OrderListRefreshEvent(viewPager.getCurrentItem() + 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRefreshEvent event) {
        //刷新
        EventBus.getDefault().post(new OrderListRefreshEvent(viewPager.getCurrentItem() + 1));
    }
}
