/*
 * Supplies a two-page pager of product lists: page 0 is a StoreProductFragment of type 1 and page
 * 1 is one of type 2, and each page takes its title from tabTitles at the same index. Both
 * fragments are created once in the constructor and returned by position, so PAGE_COUNT must match
 * the sizes of fragments and tabTitles.
 */
package com.calridex.yigong.store.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calridex.yigong.store.fragment.StoreProductFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreProductTabAdapter extends FragmentPagerAdapter {

    //页卡数
    private int PAGE_COUNT = 2;
    //Tab显示内容
    private String[] tabTitles = new String[]{"未上架", "已上架"};
    //UI Fragment的集合
    private List<Fragment> fragments;
    private Context context;

    public StoreProductTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        if (context == null) {
            return;
        }
        this.context = context;
        fragments = new ArrayList<>();
        fragments.add(StoreProductFragment.getInstance(1));
        fragments.add(StoreProductFragment.getInstance(2));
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
