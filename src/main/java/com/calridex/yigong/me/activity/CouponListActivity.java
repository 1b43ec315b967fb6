/*
 * Shows coupons in tabs: CouponTabAdapter supplies the pages to a ViewPager, and a SmartTabLayout
 * draws one tab per page. Whenever the selected page changes, every tab title is restyled so that
 * the selected one is bold at 16 and the others are normal at 15. All of this is set up in
 * initView, and the activity loads no data itself.
 */
package com.calridex.yigong.me.activity;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.view.smarttablayout.SmartTabLayout;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.adapter.CouponTabAdapter;

@Route(path = "/coupon/list/activity")
public class CouponListActivity extends BaseActivity {
    private CouponTabAdapter adapter;

    @BindView(R2.id.tabLayout)
    SmartTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @Override
    public int onBindLayout() {
        return R.layout.coupon_list_act_layout;
    }

    @Override
    public void initView() {
        setTitle("优惠券");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        adapter = new CouponTabAdapter(getSupportFragmentManager(), getContext());
        // With a limit of 3, up to three pages on each side of the current one stay alive, so
        // switching tabs does not rebuild nearby pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // The adapter is attached before the tab layout is linked to the pager, so that
        // getTabAt(0) below finds a tab to style.
        tabLayout.setViewPager(viewPager);

        // The first tab is styled as selected by hand, because ViewPager does not call
        // onPageSelected for the initial page.
        TextView titleView = tabLayout.getTabAt(0).findViewById(R.id.custom_text);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles every tab on each change. For example, selecting position 2 of 3 makes
                // tab 2 bold at 16 and tabs 0 and 1 normal at 15. The color is the same in both
                // branches.
                for (int i = 0; i < adapter.getCount(); i++) {
                    TextView titleView = tabLayout.getTabAt(i).findViewById(R.id.custom_text);
                    if (position == i) {
                        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                        titleView.setTextSize(16);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                        titleView.setTextSize(15);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setData() {

    }
}
