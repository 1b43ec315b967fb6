/*
 * Lists ApplyModelInfo entries, each row pairing a brand with a model name. onBindLayout gives the
 * row layout, and onCreateHolder wraps it in an ApplyModelViewHolder that binds its two text views
 * through ButterKnife. onBindData writes one entry per position.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.product.ApplyModelInfo;
import com.calridex.yigong.product.R;

public class ProductDetailApplyModelAdapter extends BaseAdapter<ApplyModelInfo, ProductDetailApplyModelAdapter.ApplyModelViewHolder> {

    public ProductDetailApplyModelAdapter(Context contexts) {
        super(contexts);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.product_detail_dialog_apply_model_item_layout;
    }

    @Override
    protected ApplyModelViewHolder onCreateHolder(View itemView) {
        return new ApplyModelViewHolder(itemView);
    }

    @Override
    protected void onBindData(ApplyModelViewHolder holder, ApplyModelInfo data, int position) {
        // A null brand or name is shown as empty text. An entry with a brand but a null name shows
        // only the brand.
        holder.brandName.setText(data.getBrand() == null ? "" : data.getBrand());
        holder.models.setText(data.getName() == null ? "" : data.getName());
    }

    class ApplyModelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brandName)
        TextView brandName;
        @BindView(R.id.models)
        TextView models;

        public ApplyModelViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
