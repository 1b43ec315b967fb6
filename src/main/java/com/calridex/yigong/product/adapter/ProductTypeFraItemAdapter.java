/*
 * Shows one child category per cell as a name and an icon, and sends a tap to the static open().
 * open() decides where the tap goes. A category that has children, and is not flagged sameFlag,
 * opens ProductTypeSecondActivity; any other category opens the "/product/activity" route. open()
 * takes the context as an argument, so calling it needs no adapter instance.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.calridex.yigong.product.activity.ProductTypeSecondActivity;

/**
 * Child categories of one category card (the tab and the category screen). A child with children
 * of its own opens the second-level browse; any other child (or the category standing in for
 * itself, sameFlag) opens the parts list of that category.
 */
public class ProductTypeFraItemAdapter extends BaseAdapter<ProductTypeInfo, ProductTypeFraItemAdapter.ItemViewHolder> {

    public ProductTypeFraItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_type_fra_item_item_layout;
    }

    @Override
    protected ItemViewHolder onCreateHolder(View itemView) {
        return new ItemViewHolder(itemView);
    }

    @Override
    protected void onBindData(ItemViewHolder holder, final ProductTypeInfo data, int position) {
        // A null name is set as empty text, so a recycled cell does not keep the previous row's
        // name.
        holder.name.setText(data.getName() == null ? "" : data.getName());
        PicUtil.showPic(data.getIcon(), holder.pic);
        // The listener is set again on every bind, so a recycled view opens the data of its
        // current row and not a stale one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(mContext, data);
            }
        });
    }

    /**
     * Example: sameFlag false with 3 children starts ProductTypeSecondActivity with the category
     * under extra "data". sameFlag true, or null or empty children, routes to the parts list with
     * "typeInfo" instead.
     */
    static void open(Context context, ProductTypeInfo data) {
        // The null check must come before size() so a leaf category with no child list does not
        // throw.
        if (!data.isSameFlag() && data.getChildren() != null && data.getChildren().size() > 0) {
            Intent intent = new Intent(context, ProductTypeSecondActivity.class);
            intent.putExtra("data", data);
            context.startActivity(intent);
        } else {
            ARouter.getInstance().build("/product/activity").withSerializable("typeInfo", data).navigation(context);
        }
    }

    /**
     * The views are looked up once for each inflated cell and reused on every later bind.
     */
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
