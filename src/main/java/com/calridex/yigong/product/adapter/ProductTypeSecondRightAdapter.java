/*
 * Shows the children of whichever category is selected on the left, each as a name and an icon.
 * The activity swaps the whole list through refreshData() when the selection changes. Every tap
 * goes straight to the parts-list route. Unlike ProductTypeFraItemAdapter.open(), it does not
 * check whether the tapped item has children of its own.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.R;

import java.util.List;

/**
 * Right list of the second-level browse: the selected category's children. Tapping one opens the
 * parts list of that category.
 */
public class ProductTypeSecondRightAdapter extends BaseAdapter<ProductTypeInfo, ProductTypeSecondRightAdapter.ItemViewHolder> {

    public ProductTypeSecondRightAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the list (ProductTypeSecondActivity's name for refresh).
     */
    public void refreshData(List<ProductTypeInfo> list) {
        // Delegates to the base class's refresh, which owns the backing list.
        refresh(list);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_type_second_right_item_item_layout;
    }

    @Override
    protected ItemViewHolder onCreateHolder(View itemView) {
        return new ItemViewHolder(itemView);
    }

    @Override
    protected void onBindData(ItemViewHolder holder, final ProductTypeInfo data, int position) {
        // A null name becomes empty text, so recycled cells never show the previous name.
        holder.name.setText(data.getName() == null ? "" : data.getName());
        PicUtil.showPic(data.getIcon(), holder.pic);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped category is passed as a Serializable under "typeInfo". mContext is
                // the context given to the constructor.
                ARouter.getInstance().build("/product/activity").withSerializable("typeInfo", data).navigation(mContext);
            }
        });
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView pic;
        TextView name;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.pic);
            name = itemView.findViewById(R.id.name);
        }
    }
}
