/*
 * Keeps single selection over the left category list by using each item's showFlag as the only
 * selection state. A tap clears every flag, sets the tapped one, redraws the list and posts the
 * event that the right-hand list reacts to. The adapter keeps no selected index of its own, so the
 * flags in the data list are the source of truth.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.event.ProductTypeSelectEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Left list of the second-level browse. The selected category carries showFlag; tapping another
 * one moves the flag and posts ProductTypeSelectEvent, which switches the right list.
 */
public class ProductTypeSecondLeftAdapter extends BaseAdapter<ProductTypeInfo, ProductTypeSecondLeftAdapter.ItemViewHolder> {

    public ProductTypeSecondLeftAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_type_second_left_item_layout;
    }

    @Override
    protected ItemViewHolder onCreateHolder(View itemView) {
        return new ItemViewHolder(itemView);
    }

    @Override
    protected void onBindData(ItemViewHolder holder, final ProductTypeInfo data, int position) {
        holder.name.setText(data.getName() == null ? "" : data.getName());
        // Both the text and the row get the selected state, so the selectors on both can draw the
        // current choice.
        holder.name.setSelected(data.isShowFlag());
        holder.itemView.setSelected(data.isShowFlag());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, so the right list is not
                // reloaded and no duplicate event is posted.
                if (data.isShowFlag()) {
                    return;
                }
                // Clearing every flag first leaves exactly one flagged item after the tap,
                // whatever the list held before.
                for (ProductTypeInfo info : getDataList()) {
                    info.setShowFlag(false);
                }
                data.setShowFlag(true);
                // The whole list is redrawn because the previously selected position is not
                // tracked, and that row must also lose its highlight.
                notifyDataSetChanged();
                // The event is posted after the flags change, so a subscriber that reads the list
                // sees the new selection.
                EventBus.getDefault().post(new ProductTypeSelectEvent(data));
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
