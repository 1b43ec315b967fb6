/*
 * Lists frozen or pending-settlement funds in a ViewPager of fragments from
 * FreezeCapitalTabAdapter, with a SmartTabLayout on top. The intent's platform value sets the
 * title and is passed to the adapter along with allFlag. A page listener restyles the tab labels
 * so that the selected one stands out.
 */
package com.calridex.yigong.me.activity;

import android.graphics.Typeface;
import android.view.View;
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
import com.calridex.yigong.me.adapter.FreezeCapitalTabAdapter;

/**
 * 冻结资金列表
 */
@Route(path = "/freeze/list/activity")
public class FreezeCapitalActivity extends BaseActivity {

    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    @BindView(R2.id.tabLayout)
    SmartTabLayout tabLayout;

    private FreezeCapitalTabAdapter adapter;
    /**
     * Defaults to 1 when the intent carries no "platform" extra.
     */
    private int platform = 1;
    private boolean allFlag = true;

    @Override
    public int onBindLayout() {
        return R.layout.freeze_captial_act_layout;
    }

    @Override
    public void initData() {
        platform = getIntent().getIntExtra("platform", 1);
    }

    @Override
    public void initView() {
        // When platform is 2 the title reads 待结算. Any other value shows 冻结资金.
        if (platform == 2) {
            setTitle("待结算");
        } else {
            setTitle("冻结资金");
        }

        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));

        // The adapter receives platform and allFlag, which decide the pages it offers.
        adapter = new FreezeCapitalTabAdapter(getSupportFragmentManager(), getContext(), platform, allFlag);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        tabLayout.setViewPager(viewPager);

        // ViewPager does not fire onPageSelected for the starting page, so tab 0 is made bold by
        // hand here.
        TextView tabTextView1 = tabLayout.getTabAt(0).findViewById(R.id.custom_text);
        tabTextView1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
        tabTextView1.setTextSize(16);
        tabTextView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positionOffset, float positionOffsetPixels, int positionOffsetPixels1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is restyled on each change. The selected tab is 16 bold and the others
                // are 15 normal, in the same color.
                for (int i = 0; i < adapter.getCount(); i++) {
                    TextView customTextView = tabLayout.getTabAt(i).findViewById(R.id.custom_text);
                    if (position == i) {
                        customTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                        customTextView.setTextSize(16);
                        customTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        customTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
                        customTextView.setTextSize(15);
                        customTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The tab strip is hidden when platform is 2 or allFlag is set. Otherwise it is shown.
        if (platform == 2 || allFlag) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData() {

    }
}
