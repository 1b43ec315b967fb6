/*
 * Builds and shows a bottom-sliding dialog that wraps an AddressSelector view, closing it when the
 * selector asks to close or once an address is picked, and forwarding the picked province, city,
 * county and town to the caller. Each instance remembers the last dialog it created in one field,
 * which both selector callbacks read when they fire. The two public methods differ only in whether
 * a title is set on the selector.
 */
package com.calridex.yigong.middleware.view;

import android.app.Dialog;
import android.content.Context;

import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.middleware.view.addressselector.bean.AreaInfo;
import com.calridex.yigong.middleware.view.addressselector.widget.AddressSelector;
import com.calridex.yigong.middleware.view.addressselector.widget.OnAddressSelectedListener;

/**
 * 地址选择器类
 */
public class AddressUtil {
    /**
     * Overwritten by each show call; the callbacks read it when they fire rather than capturing
     * the dialog they were created with.
     */
    private Dialog dialog;

    /**
     * Returns a new instance on every call, so separate callers never share the dialog field.
     */
    public static AddressUtil getInstance() {
        return new AddressUtil();
    }

    /**
     * 显示地址选择弹窗
     */
    public Dialog showAddressSelectorDialog(Context context, final OnAddressSelectedListener listener) {
        AddressSelector selector = new AddressSelector(context);
        final CBDialogBuilder builder = new CBDialogBuilder(context, 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);//底部弹出
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        builder.setView(selector.getView());
        dialog = builder.create();
        dialog.show();

        selector.setOnDialogCloseListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                dialog.dismiss();
            }
        });

        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AreaInfo province, AreaInfo city, AreaInfo county, AreaInfo town) {
                // Dismisses before notifying the caller, so the caller's listener runs with the
                // dialog already closing; a null listener passed in would throw a
                // NullPointerException here on selection.
                dialog.dismiss();
                listener.onAddressSelected(province, city, county, town);
            }
        });

        return dialog;
    }

    /**
     * 显示带标题的地址选择弹窗
     *
     * @param title 弹窗标题
     */
    public Dialog showAddressSelectorDialog(Context context, final OnAddressSelectedListener listener, String title) {
        AddressSelector selector = new AddressSelector(context);
        selector.setTitle(title);
        final CBDialogBuilder builder = new CBDialogBuilder(context, 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);//底部弹出
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        builder.setView(selector.getView());
        dialog = builder.create();
        dialog.show();

        selector.setOnDialogCloseListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogclose() {
                dialog.dismiss();
            }
        });

        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(AreaInfo province, AreaInfo city, AreaInfo county, AreaInfo town) {
                dialog.dismiss();
                listener.onAddressSelected(province, city, county, town);
            }
        });

        return dialog;
    }
}
