/*
 * Supplies LetterGroupAdapter with part-brand groups. Each PartTypeInfo gives the letter from its
 * type name and lists its parts through a new ProductListPartAdapter.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.product.PartInfo;
import com.calridex.yigong.middleware.entity.product.PartTypeInfo;

import java.util.List;

/**
 * Part-brand drawer of the product lists. Items are shown by a ProductListPartAdapter.
 */
public class ProductListPartTypeAdapter extends LetterGroupAdapter<PartTypeInfo, PartInfo> {

    public ProductListPartTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected String letter(PartTypeInfo group) {
        return group.getTypeName();
    }

    @Override
    protected List<PartInfo> items(PartTypeInfo group) {
        return group.getDataList();
    }

    @Override
    protected BaseAdapter<PartInfo, ?> itemAdapter() {
        return new ProductListPartAdapter(mContext);
    }

    @Override
    protected void toggle(PartInfo item) {
        // Flipping checkFlag on the part itself keeps the choice when the row is rebound, since
        // each bind builds a fresh nested adapter from the same data.
        item.setCheckFlag(!item.isCheckFlag());
    }
}
