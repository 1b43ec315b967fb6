package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.product.PartInfo;
import com.calridex.yigong.middleware.entity.product.PartTypeInfo;
import com.calridex.yigong.product.R;

/**
 * Part-brand drawer of the product lists. One row per first-letter group: the letter, then the group's items in a nested
 * ProductListPartAdapter. Tapping an item toggles its checkFlag, so the selection lives in the data.
 */
public class ProductListPartTypeAdapter extends BaseAdapter<PartTypeInfo, ProductListPartTypeAdapter.CustomViewHolder> {

    public ProductListPartTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_list_letter_group_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, PartTypeInfo data, int position) {
        holder.letterName.setText(data.getTypeName() == null ? "" : data.getTypeName());
        // A fresh nested adapter per bind keeps a recycled row from showing another group.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final ProductListPartAdapter adapter = new ProductListPartAdapter(mContext);
        holder.recyclerView.setAdapter(adapter);
        adapter.addAll(data.getDataList());
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener<PartInfo>() {
            @Override
            public void onItemClick(PartInfo item, int childPosition) {
                item.setCheckFlag(!item.isCheckFlag());
                adapter.notifyItemChanged(childPosition);
            }
        });
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView letterName;
        RecyclerView recyclerView;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            letterName = itemView.findViewById(R.id.letterName);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
