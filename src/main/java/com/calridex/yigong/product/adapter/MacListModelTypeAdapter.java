/*
 * Supplies LetterGroupAdapter with machine-model groups. Each MacModelTypeInfo row shows its type
 * name as the letter and lists its data through a new MacListModelAdapter. A tap flips the tapped
 * model's checkFlag, so the selection is read back from the data.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.product.MacModelInfo;
import com.calridex.yigong.middleware.entity.product.MacModelTypeInfo;

import java.util.List;

/**
 * Model drawer of the machine list. Items are shown by a MacListModelAdapter.
 */
public class MacListModelTypeAdapter extends LetterGroupAdapter<MacModelTypeInfo, MacModelInfo> {

    public MacListModelTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected String letter(MacModelTypeInfo group) {
        return group.getTypeName();
    }

    @Override
    protected List<MacModelInfo> items(MacModelTypeInfo group) {
        return group.getDataList();
    }

    @Override
    protected BaseAdapter<MacModelInfo, ?> itemAdapter() {
        // Returns a new adapter on each call, because LetterGroupAdapter asks for one for every
        // row it binds.
        return new MacListModelAdapter(mContext);
    }

    @Override
    protected void toggle(MacModelInfo item) {
        item.setCheckFlag(!item.isCheckFlag());
    }
}
