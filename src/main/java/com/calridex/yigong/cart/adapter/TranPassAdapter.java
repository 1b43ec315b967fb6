/*
 * Supplies the trade-password keypad keys to a grid from a list the caller provides, reusing one
 * key layout per cell. Each cell shows its key string, except that "del" is displayed as 删除.
 * getItem returns the raw list entry, so callers get "del" rather than the label.
 */
package com.calridex.yigong.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calridex.yigong.cart.R;

import java.util.List;

/**
 * The 12 keys of the trade-password pad (1-9, 清除, 0, del) for a LineGridView.
 */
public class TranPassAdapter extends BaseAdapter {
    private Context context;
    private List<String> keys;

    public TranPassAdapter(Context context, List<String> keys) {
        this.context = context;
        this.keys = keys;
    }

    @Override
    public int getCount() {
        // A null key list gives an empty grid.
        return keys == null ? 0 : keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when one is given, and the text is set on every call so a reused
        // cell never keeps an old key.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cart_tran_pass_key_layout, parent, false);
        }
        TextView key = convertView.findViewById(R.id.keyText);
        String value = keys.get(position);
        key.setText("del".equals(value) ? "删除" : value);
        return convertView;
    }
}
