package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.product.R;

import java.util.List;

/**
 * A brand or model drawer of the product and machine lists. One row per first-letter group G: the
 * letter, then the group's items I in a nested adapter. Tapping an item toggles its checkFlag, so
 * the selection lives in the data.
 */
public abstract class LetterGroupAdapter<G, I> extends BaseAdapter<G, LetterGroupAdapter.CustomViewHolder> {

    protected LetterGroupAdapter(Context context) {
        super(context);
    }

    protected abstract String letter(G group);

    protected abstract List<I> items(G group);

    protected abstract BaseAdapter<I, ?> itemAdapter();

    protected abstract void toggle(I item);

    @Override
    protected int onBindLayout() {
        return R.layout.product_list_letter_group_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, G data, int position) {
        String letter = letter(data);
        holder.letterName.setText(letter == null ? "" : letter);
        // A fresh nested adapter per bind keeps a recycled row from showing another group.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final BaseAdapter<I, ?> adapter = itemAdapter();
        holder.recyclerView.setAdapter(adapter);
        adapter.addAll(items(data));
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<I>() {
            @Override
            public void onItemClick(I item, int childPosition) {
                toggle(item);
                adapter.notifyItemChanged(childPosition);
            }
        });
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView letterName;
        RecyclerView recyclerView;

        CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            letterName = itemView.findViewById(R.id.letterName);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
