/*
 * Shows each MacBrandInfo as a group row with its name as a heading, its logo, and a nested list
 * of its models. On every bind, onBindData gives the row's RecyclerView a new vertical
 * LinearLayoutManager and a new ProductListMacModelAdapter filled from the brand's models. A click
 * on a model flips that model's checkFlag in the brand's list and refreshes the nested adapter.
 * Selection state therefore lives in the MacModelInfo objects, not in the adapters.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.common.view.CircularImageView;
import com.calridex.yigong.middleware.entity.product.MacBrandInfo;
import com.calridex.yigong.middleware.entity.product.MacModelInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;

/**
 * 按品牌分组的机型列表适配器
 */
public class ProductListMacModelTypeAdapter extends BaseAdapter<MacBrandInfo, ProductListMacModelTypeAdapter.CustomViewHolder> {

    public ProductListMacModelTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_list_mac_model_list_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, MacBrandInfo data, int position) {
        // The brand name fills the heading, and null becomes empty text.
        holder.letterName.setText(data.getName() == null ? "" : data.getName());
        PicUtil.showDontPic(data.getLogoUrl(), holder.pic);
        // A new layout manager and adapter are created on every bind, so a reused row drops the
        // previous brand's nested adapter instead of showing its models.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ProductListMacModelAdapter adapter = new ProductListMacModelAdapter(mContext);
        holder.recyclerView.setAdapter(adapter);
        adapter.addAll(data.getModels());
        // childPosition indexes the brand's model list directly, so the nested rows must stay in
        // the same order as data.getModels().
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object dataMac, int childPosition) {
                ((MacModelInfo) data.getModels().get(childPosition))
                        .setCheckFlag(!((MacModelInfo) data.getModels().get(childPosition)).isCheckFlag());
                // Rebinds all nested rows so the flipped check mark is drawn. The outer list is
                // not refreshed.
                adapter.notifyDataSetChanged();
            }
        });


    }


    /**
     * ButterKnife.bind fills the heading, nested list and logo fields in the constructor.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.letterName)
        TextView letterName;
        @BindView(R2.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R2.id.pic)
        CircularImageView pic;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
