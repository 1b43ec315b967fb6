/*
 * Feeds a pager one ProductDetailPicFragment per page from the list given at construction; a null
 * list yields zero pages.
 */
package com.calridex.yigong.product.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calridex.yigong.product.fragment.ProductDetailPicFragment;

import java.util.List;

public class ProductDetailPicAdapter extends FragmentPagerAdapter {
    private List<ProductDetailPicFragment> fragmentList;
    public ProductDetailPicAdapter(@NonNull FragmentManager fm, List<ProductDetailPicFragment> fragmentList) {
        super(fm);
        this.fragmentList=fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // With a null list, getCount returns 0, so no positions are requested. Otherwise positions
        // index the list directly.
        return fragmentList==null?null:fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList==null?0:fragmentList.size();
    }
}
