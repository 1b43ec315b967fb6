/*
 * Callback receiving the four chosen area levels, province through town, once an address is
 * selected.
 */
package com.calridex.yigong.middleware.view.addressselector.widget;

import com.calridex.yigong.middleware.view.addressselector.bean.AreaInfo;

public interface OnAddressSelectedListener {
    void onAddressSelected(final AreaInfo province, final AreaInfo city, final AreaInfo county, final AreaInfo town);
}
