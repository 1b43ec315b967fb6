/*
 * Supplies LetterGroupAdapter with machine-brand groups. Each MacBrandTypeInfo row shows its type
 * name as the letter and lists its data through a new ProductListMacAdapter.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.product.MacBrandInfo;
import com.calridex.yigong.middleware.entity.product.MacBrandTypeInfo;

import java.util.List;

/**
 * Machine-brand drawer of the product and machine lists. Items are shown by a ProductListMacAdapter.
 */
public class ProductListMacTypeAdapter extends LetterGroupAdapter<MacBrandTypeInfo, MacBrandInfo> {

    public ProductListMacTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected String letter(MacBrandTypeInfo group) {
        return group.getTypeName();
    }

    @Override
    protected List<MacBrandInfo> items(MacBrandTypeInfo group) {
        return group.getDataList();
    }

    @Override
    protected BaseAdapter<MacBrandInfo, ?> itemAdapter() {
        return new ProductListMacAdapter(mContext);
    }

    @Override
    protected void toggle(MacBrandInfo item) {
        // Flips the brand's checkFlag; LetterGroupAdapter then refreshes only that child row.
        item.setCheckFlag(!item.isCheckFlag());
    }
}
