/*
 * Pages one KnowledgeListFragment per article category and uses the category name as the tab
 * title. The constructor fills the titles and fragments in list order, so one position indexes
 * both. getCount returns the stored count, and getItem and getPageTitle read from the two lists.
 */
package com.calridex.yigong.message.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calridex.yigong.message.fragment.KnowledgeListFragment;
import com.calridex.yigong.middleware.entity.message.ArticleCategoryInfo;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListTabAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * With a null context the constructor returns early and sets the count to 0, while fragments
     * stays null.
     */
    private int PAGE_COUNT = 4;

    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments;

    public KnowledgeListTabAdapter(FragmentManager fm, Context context, List<ArticleCategoryInfo> list) {
        super(fm);
        if (context == null) {
            PAGE_COUNT = 0;
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();

        // The count equals the list size, which is also the number of entries added below. Three
        // categories give a count of 3 and positions 0 to 2.
        PAGE_COUNT = list == null ? 0 : list.size();

        if (list != null && list.size() > 0) {
            for (ArticleCategoryInfo info : list) {
                tabTitles.add(info.getName());
                // Each fragment is created here once, from the category id, and getItem hands back
                // the same instance for that position.
                fragments.add(KnowledgeListFragment.getInstance(info.getId()));
            }
        }

    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount, or the list lookup throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

}
