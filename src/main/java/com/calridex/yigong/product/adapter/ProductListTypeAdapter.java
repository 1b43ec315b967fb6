/*
 * Feeds a list of TypeInfo entries to a classic AdapterView through android.widget.BaseAdapter,
 * each row showing a name and a select mark when the entry is checked. setTypeInfoList can replace
 * the list at any time and redraws the attached view.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calridex.yigong.middleware.entity.product.TypeInfo;
import com.calridex.yigong.product.R;

import java.util.List;

public class ProductListTypeAdapter extends BaseAdapter {

    private Context context;

    private List<TypeInfo> typeInfoList;

    private LayoutInflater inflater;

    public ProductListTypeAdapter(Context context, List<TypeInfo> typeInfoList) {
        this.context = context;

        this.typeInfoList = typeInfoList;

        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the view asks for no rows.
        return typeInfoList == null ? 0 : typeInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return typeInfoList == null ? null : typeInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and change when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; its two views are looked up again on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_list_type_item_layout, null);
        }

        ImageView selectFlag = convertView.findViewById(R.id.typeSelectFlag);
        TextView typeName = convertView.findViewById(R.id.typeName);

        TypeInfo itemData = typeInfoList.get(position);

        typeName.setText(itemData.getName());

        // Both branches set visibility because a reused row may still show the previous entry's
        // mark.
        if (itemData.isCheckFlag()) {
            selectFlag.setVisibility(View.VISIBLE);
        } else {

            selectFlag.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Keeps the given list reference rather than copying it, then notifies so the view re-reads
     * the count and rows.
     */
    public void setTypeInfoList(List<TypeInfo> typeInfoList) {
        this.typeInfoList = typeInfoList;

        notifyDataSetChanged();
    }
}
