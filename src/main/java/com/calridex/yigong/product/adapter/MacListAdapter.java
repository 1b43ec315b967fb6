/*
 * Shows MacInfo machinery records as rows of a RecyclerView through the hooks BaseAdapter
 * declares. onBindLayout names the row layout, and onCreateHolder wraps each row view in a
 * CustomViewHolder, whose constructor has ButterKnife fill its view fields. onBindData then writes
 * one item's price, name, picture, brand and model into those views. Missing brand or model text
 * is shown as a dash after its label.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.product.R;

public class MacListAdapter extends BaseAdapter<MacInfo,  MacListAdapter.CustomViewHolder> {

    /**
     * Stays false when the one-argument constructor is used.
     */
    private boolean searchFlag = false;

    public MacListAdapter(Context contexts) {
        super(contexts);
    }

    public MacListAdapter(Context context, boolean searchFlag) {
        super(context);
        this.searchFlag = searchFlag;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.mac_list_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, MacInfo data, int position) {

        holder.price.setText(data.getPrice());
        // The price unit is only shown for a concrete price, not for an empty or negotiable one
        if(!TextUtils.isEmpty(data.getPrice()) && !"面议".equals(data.getPrice()) && !"价格面议".equals(data.getPrice())){
            holder.priceUnit.setVisibility(View.VISIBLE);
         }else{
            holder.priceUnit.setVisibility(View.GONE);
        }

        // The name is parsed as HTML, so markup inside it is rendered as styling. A null name
        // becomes an empty string before fromHtml sees it.
        holder.productName.setText(Html.fromHtml(data.getName() == null ? "" : data.getName()));
        PicUtil.showHeadLinePic(data.getImage(), holder.pic);
        // Worked case: a null or empty brand name shows the label followed by "-", while a brand
        // name of "X" shows the label followed by "X". The model line below follows the same rule.
        if(TextUtils.isEmpty(data.getMachineryBrandName())){
            holder.apply.setText("品牌：-");
        }else{
            holder.apply.setText("品牌：" + data.getMachineryBrandName());
        }
        if(TextUtils.isEmpty(data.getMachineryModelName())){
            holder.productBrand.setText("车型：-");
        }else{
            holder.productBrand.setText("车型：" + data.getMachineryModelName());
        }
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pic)
        ImageView pic;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.apply)
        TextView apply;
        @BindView(R.id.productBrand)
        TextView productBrand;
        @BindView(R.id.priceUnit)
        TextView priceUnit;
        @BindView(R.id.price)
        TextView price;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
