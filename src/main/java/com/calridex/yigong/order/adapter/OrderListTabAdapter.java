/*
 * Supplies a ViewPager with five order-list pages, one OrderListFragment per order state, and
 * their tab titles. All five fragments are built up front in the constructor. getItem hands back
 * the prebuilt page at the requested position.
 */
package com.calridex.yigong.order.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calridex.yigong.order.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListTabAdapter extends FragmentPagerAdapter {


    private Context context;
    private List<Fragment> fragments;
    /**
     * The count is fixed at 5 and must match the lengths of both tabTitles and the fragment list,
     * or getItem and getPageTitle go out of range.
     */
    private int PAGE_COUNT = 5;
    private String tabTitles[] = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};

    public OrderListTabAdapter(FragmentManager fragmentManager, Context context, int platform) {
        super(fragmentManager);
        if (null == context) {
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        // States 1 to 5 are added in the same order as tabTitles, so position n shows state n+1
        // under the matching title.
        fragments.add(OrderListFragment.getInstance(1, platform));
        fragments.add(OrderListFragment.getInstance(2, platform));
        fragments.add(OrderListFragment.getInstance(3, platform));
        fragments.add(OrderListFragment.getInstance(4, platform));
        fragments.add(OrderListFragment.getInstance(5, platform));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
