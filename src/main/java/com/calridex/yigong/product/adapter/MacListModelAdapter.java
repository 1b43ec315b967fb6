/*
 * Shows MacModelInfo entries as a list of names and marks checked entries with a flag icon.
 * onCreateHolder wraps each row in a CustomViewHolder that ButterKnife binds in its constructor.
 * onBindData fills the row, and it also reads the size of the whole data list to give the last row
 * a different background.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.view.CircularImageView;
import com.calridex.yigong.middleware.entity.product.MacModelInfo;
import com.calridex.yigong.product.R;

public class MacListModelAdapter extends BaseAdapter<MacModelInfo, MacListModelAdapter.CustomViewHolder> {

    public MacListModelAdapter(Context contexts) {
        super(contexts);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_list_part_list_item_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, MacModelInfo data, int position) {
        holder.partName.setText(data.getName() == null ? "" : data.getName());
        // The flag visibility is set both ways on every bind, because a recycled row otherwise
        // keeps the visibility of the item it last showed.
        if(data.isCheckFlag()){
            holder.checkFlag.setVisibility(View.VISIBLE);
        }else{
            holder.checkFlag.setVisibility(View.GONE);
        }
        // The last item gets the background with the bottom edge
        if(position == getDataList().size() - 1){
            // Example: with 5 items, position 4 gets the bottom background and positions 0 to 3
            // get the normal one. Each branch sets a background, so a recycled row never keeps the
            // wrong one.
            holder.itemBg.setBackgroundResource(R.drawable.com_item_bottom_bg);
        }else{
            holder.itemBg.setBackgroundResource(R.drawable.com_item_normal_bg);
        }
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemBg)
        ConstraintLayout itemBg;
        @BindView(R.id.pic)
        CircularImageView pic;
        @BindView(R.id.partName)
        TextView partName;
        @BindView(R.id.checkFlag)
        ImageView checkFlag;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
