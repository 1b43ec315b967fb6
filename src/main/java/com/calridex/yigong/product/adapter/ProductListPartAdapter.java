/*
 * Shows a list of parts through the project's BaseAdapter, which takes the row layout from
 * onBindLayout, makes holders through onCreateHolder and calls onBindData for each row with its
 * PartInfo and index. Each row shows a name, a logo, a check mark when the part is flagged, and a
 * background that depends on whether the row is the last one.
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
import com.calridex.yigong.middleware.entity.product.PartInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;

public class ProductListPartAdapter extends BaseAdapter<PartInfo, ProductListPartAdapter.CustomViewHolder> {
    public ProductListPartAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_list_part_list_item_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View holderView) {
        return new CustomViewHolder(holderView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, PartInfo info, int i) {

        // A null name becomes an empty string, so a reused row never keeps the previous part's
        // text.
        holder.partName.setText(info.getName() == null ? "" : info.getName());

        PicUtil.showDontPic(info.getLogoUrl(), holder.pic);

        // Both branches set visibility because a recycled holder may still carry the mark from
        // another part.
        if (info.isCheckFlag()) {
            holder.checkFlag.setVisibility(View.VISIBLE);
        } else {
            holder.checkFlag.setVisibility(View.GONE);
        }

        // The last item gets the rounded bottom background
        if (i == getDataList().size() - 1) {
            // With 3 parts, only i = 2 takes this branch; every other row is reset to the normal
            // background, since holders are reused across positions.
            holder.itemBg.setBackgroundResource(R.drawable.com_item_bottom_bg);
        } else {
            holder.itemBg.setBackgroundResource(R.drawable.com_item_normal_bg);
        }
    }

    /**
     * Its views are looked up once by ButterKnife.bind in the constructor, so onBindData only sets
     * content.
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
