/*
 * Supplies five order-list pages to a ViewPager. Each page is a StoreOrderFragment created up
 * front with an index from 1 to 5 and paired by position with a tab title.
 */
package com.calridex.yigong.store.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calridex.yigong.store.fragment.StoreOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderTabAdapter extends FragmentPagerAdapter {


    /**
     * The page count is fixed at 5, and both fragments and tabTitles must hold exactly this many
     * entries.
     */
    private int PAGE_COUNT = 5;
    private List<Fragment> fragments;
    private String tabTitles[] = new String[]{"全部","待发货" ,"待收货","已完成" ,"待补货"};
    private Context context;

    public StoreOrderTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        if (context == null) {
            return;
        }
        this.context = context;

        fragments = new ArrayList<>();
        // The fragment at position p is created with argument p + 1. Position 0 ("全部") uses 1, and
        // position 4 ("待补货") uses 5.
        StoreOrderFragment allOrderFra = StoreOrderFragment.getInstance(1);
        fragments.add(allOrderFra);
        StoreOrderFragment shipOrderFra = StoreOrderFragment.getInstance(2);
        fragments.add(shipOrderFra);
        StoreOrderFragment receiveOrderFra = StoreOrderFragment.getInstance(3);
        fragments.add(receiveOrderFra);
        StoreOrderFragment completedOrderFra = StoreOrderFragment.getInstance(4);
        fragments.add(completedOrderFra);
        StoreOrderFragment replenishmentOrderFra = StoreOrderFragment.getInstance(5);
        fragments.add(replenishmentOrderFra);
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
        // The title array is indexed directly, so a position outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }
}
