/*
 * Supplies pager pages of ActivityListFragment. When allFalg is set there is one page of type 0;
 * otherwise there are three pages of types 1 to 3. The constructor builds every fragment up front
 * and sets PAGE_COUNT to match. getItem returns fragments from that list, and getPageTitle indexes
 * the fixed title array.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calridex.yigong.product.fragment.ActivityListFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityListTabAdapter extends FragmentPagerAdapter {
    private  int PAGE_COUNT = 3;
    private String tabTitles[] = new String[]{"特价", "折扣", "买赠"};
    private Context context;
    private List<Fragment> fragments;
    private boolean allFalg = false;

    public ActivityListTabAdapter(FragmentManager fm,Context context, boolean allFalg) {
        super(fm);
        if (context == null){
            return;
        }
        this.allFalg = allFalg;
        this.context = context;
        fragments = new ArrayList<>();
        // The fragment count added here must equal PAGE_COUNT, because getItem indexes the list
        // directly for every position below getCount.
        if (allFalg){
            PAGE_COUNT = 1;
            fragments.add(ActivityListFragment.getInstance(0));
        }else{
            PAGE_COUNT = 3;
            fragments.add(ActivityListFragment.getInstance(1));
            fragments.add(ActivityListFragment.getInstance(2));
            fragments.add(ActivityListFragment.getInstance(3));
        }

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
        // In single-page mode, position 0 still takes the first title from the three-entry array.
        return tabTitles[position];
    }
}
