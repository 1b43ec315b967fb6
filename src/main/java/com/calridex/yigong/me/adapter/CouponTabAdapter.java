/*
 * Supplies three coupon tabs to a ViewPager. Each position maps to a CouponListFragment built for
 * state 1, 2 or 3, and to the matching title in tabTitles.
 */
package com.calridex.yigong.me.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calridex.yigong.me.fragment.CouponListFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponTabAdapter extends FragmentPagerAdapter {

    private Context context;
    private String[] tabTitles = {"未使用","已使用","已过期"};
    private List<Fragment> fragments;
    private int PAGE_COUNT = 3;

    public CouponTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        if (context == null){
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();

        // The fragments are built once here in tab order, so position 0 holds state 1 and lines up
        // with tabTitles[0].
        fragments.add(CouponListFragment.getInstance(1));
        fragments.add(CouponListFragment.getInstance(2));
        fragments.add(CouponListFragment.getInstance(3));


    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at 3. It must stay equal to the sizes of fragments and tabTitles, or getItem and
        // getPageTitle will index past their end.
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return tabTitles[position];
    }


}
