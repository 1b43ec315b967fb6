/*
 * Builds the tabs of a frozen-funds screen, where each tab is a FreezeCapitalFragment created with
 * a numeric type. The constructor picks one of two layouts and fills the titles array and fragment
 * list so that position N in each matches. The pager then reads the count, fragments and titles
 * from these fields.
 */
package com.calridex.yigong.me.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calridex.yigong.me.fragment.FreezeCapitalFragment;

import java.util.ArrayList;
import java.util.List;

public class FreezeCapitalTabAdapter extends FragmentPagerAdapter {
    /**
     * Overwritten in the constructor so that it matches the number of fragments added below.
     */
    private int PAGE_COUNT = 2;
    private String tabTitles[] = new String[]{"维修", "推广"};
    private Context context;
    private List<Fragment> fragments;
    private boolean allFlag;

    public FreezeCapitalTabAdapter(FragmentManager fm, Context context, int type, boolean allFlag) {
        super(fm);
        if (context == null) {
            return;
        }

        this.allFlag = allFlag;
        // Type 2 or allFlag gives a single "订单" tab backed by fragment type 3. Any other type
        // gives two tabs backed by types 1 and 2.
        if (type == 2 || allFlag) {
            PAGE_COUNT = 1;
            tabTitles = new String[]{"订单"};
        } else {
            PAGE_COUNT = 2;
            tabTitles = new String[]{"维修", "推广"};
        }
        this.context = context;
        fragments = new ArrayList<>();
        if (type == 2 || allFlag) {
            fragments.add(FreezeCapitalFragment.getInstance(3));
        } else {
            fragments.add(FreezeCapitalFragment.getInstance(1));
            fragments.add(FreezeCapitalFragment.getInstance(2));
        }
    }


    @Override
    public Fragment getItem(int position) {
        // Position indexes the list in the same order as tabTitles, so tab titles and pages line
        // up.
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
