/*
 * Screen with a tab strip over a pager of promotion lists, plus a search entry in the toolbar.
 * initView styles the toolbar, attaches ActivityListTabAdapter to the pager and binds the tab
 * strip to it. It then restyles the tab titles whenever a page is selected. The right toolbar text
 * opens ActivitySearchActivity; initData and setData do nothing.
 */
package com.calridex.yigong.product.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.middleware.config.PathConstants;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.adapter.ActivityListTabAdapter;

/**
 * 商品活动列表: a tab per promotion type (特价, 折扣, 买赠) and the promotion search.
 */
@Route(path = PathConstants.ACTIVITY_LIST_ACTIVITY)
public class ActivityListActivity extends BaseActivity {

    @BindView(R2.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    private ActivityListTabAdapter adapter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_list_act_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("活动商品");
        // rightText and mToolbar come from BaseActivity, and the tap on rightText is wired by
        // ActivityListActivity_ViewBinding.
        rightText.setText("搜索");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));

        // The pages are fragments held by this activity's own fragment manager.
        adapter = new ActivityListTabAdapter(getSupportFragmentManager(), getContext(), false);
        // Keeps the other two pages alive, so switching tabs does not reload their lists.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        // This runs after setAdapter so the strip sees the pages, and the tab views read below are
        // looked up only after this binding.
        tabLayout.setViewPager(viewPager);

        // Tab 0 is styled by hand because the listener below only restyles tabs when the page
        // changes.
        TextView tabTextView = tabLayout.getTabAt(0).findViewById(R.id.custom_text);
        tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
        tabTextView.setTextSize(16);
        tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The listener is set on the tab layout, not the pager; only onPageSelected does anything.
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab gets 16sp bold and the others 15sp normal, in the same color.
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Looks up each tab's custom_text view, the same view styled by hand for tab 0
                    // above.
                    TextView tabView = tabLayout.getTabAt(i).findViewById(R.id.custom_text);
                    if (position == i) {
                        tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                        tabView.setTextSize(16);
                        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        tabView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                        tabView.setTextSize(15);
                        tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void setData() {

    }

    /**
     * Wired in ActivityListActivity_ViewBinding through a debouncing click listener.
     */
    @OnClick(R2.id.rightText)
    public void rightText(View v) {
        startActivity(new Intent(getContext(), ActivitySearchActivity.class));
    }
}
