package com.calridex.yigong.product.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Single-row vlayout section "厂家": the vendor description (HTML) under its title, drawn as the
 * detail section is. The title view carries id detailTitle, which the detail screen uses as this
 * section's scroll marker.
 */
public class ProductDetailLayoutManufactureAdapter extends ProductDetailLayoutDetailAdapter {

    public ProductDetailLayoutManufactureAdapter(Context context, LayoutHelper helper, String vendorDescription) {
        super(context, helper, vendorDescription, "厂家");
    }
}
