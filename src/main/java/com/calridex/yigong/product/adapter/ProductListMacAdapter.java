/*
 * Shows MacBrandInfo items as rows, each with a name, a logo and a check mark that follows the
 * item's checkFlag. onBindLayout names the row layout, onCreateHolder wraps an inflated row, and
 * onBindData fills it. The last row gets a distinct bottom background.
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
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.common.view.CircularImageView;
import com.calridex.yigong.middleware.entity.product.MacBrandInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;

/**
 * 机型品牌列表适配器
 */
public class ProductListMacAdapter extends BaseAdapter<MacBrandInfo, ProductListMacAdapter.CustomViewHolder> {

    public ProductListMacAdapter(Context context) {
        super(context);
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
    protected void onBindData(CustomViewHolder holder, MacBrandInfo data, int position) {
        // A null name shows as empty text.
        holder.partName.setText(data.getName() == null ? "" : data.getName());
        PicUtil.showDontPic(data.getLogoUrl(), holder.pic);
        // Visibility is set in both branches because rows are reused. Setting only VISIBLE would
        // leave check marks on recycled unchecked rows.
        if (data.isCheckFlag()) {
            holder.checkFlag.setVisibility(View.VISIBLE);
        } else {
            holder.checkFlag.setVisibility(View.GONE);
        }
        // Example: with 5 items, position 4 gets the bottom background and positions 0 to 3 the
        // normal one. With a single item, position 0 is also the last and gets the bottom
        // background.
        if (position == getDataList().size() - 1) {
            holder.itemBg.setBackgroundResource(R.drawable.com_item_bottom_bg);
        } else {
            holder.itemBg.setBackgroundResource(R.drawable.com_item_normal_bg);
        }
    }

    /**
     * ButterKnife.bind fills the four fields in the constructor and fails if the layout lacks any
     * of the ids.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.itemBg)
        ConstraintLayout itemBg;
        @BindView(R2.id.pic)
        CircularImageView pic;
        @BindView(R2.id.partName)
        TextView partName;
        @BindView(R2.id.checkFlag)
        ImageView checkFlag;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
