/*
 * Binds AfterSaleInfo records to after-sale order rows and opens the detail screen for a row when
 * asked. BaseAdapter takes the row layout from onBindLayout, wraps each row view with
 * onCreateHolder, and calls onBindData for each position, using the list that getDataList returns
 * and its mContext. onBindData writes every text field, loads the product image and stores the
 * record in the gotoDetail view's tag. The holder's click handler reads that tag to build the
 * Intent, so the tag is the only link between a tap and its record.
 */
package com.calridex.yigong.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.order.AfterSaleInfo;
import com.calridex.yigong.middleware.type.AfterSaleState;
import com.calridex.yigong.middleware.type.AfterSaleType;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.R2;
import com.calridex.yigong.order.activity.AfterSaleDetailActivity;

public class AfterSaleListAdapter extends BaseAdapter<AfterSaleInfo, AfterSaleListAdapter.CustomViewHolder> {

    public AfterSaleListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.after_sale_list_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, AfterSaleInfo dataInfo, int position) {
        holder.orderNo.setText("售后单号" + dataInfo.getCode());
        holder.orderState.setText(AfterSaleState.getName(dataInfo.getState()));
        holder.afterSaleType.setText(AfterSaleType.getName(dataInfo.getType()));
        holder.price.setText(DisplayUtil.changTVsize(dataInfo.getPrice()));
        holder.productName.setText(dataInfo.getGoodsName() == null ? "" : dataInfo.getGoodsName());

        PicUtil.showProductPic(dataInfo.getGoodsGridImageUrl(), holder.pic);

        // Each optional attribute gets its label plus a dash when empty. TextUtils.isEmpty treats
        // null and "" alike, so a null spec shows "规格：-" and the spec "M8" shows "规格：M8". Every
        // branch sets the text, so recycled rows never keep old values.
        if(TextUtils.isEmpty(dataInfo.getGoodsSplicedAlias())){
            holder.alias.setText("别名：-");
        }else{
            holder.alias.setText("别名：" + dataInfo.getGoodsSplicedAlias());
        }

        if(TextUtils.isEmpty(dataInfo.getGoodsSpec())){
            holder.productSpeci.setText("规格：-");
        }else{
            holder.productSpeci.setText("规格：" + dataInfo.getGoodsSpec());
        }

        if(TextUtils.isEmpty(dataInfo.getGoodsApplyToModels())){
            holder.apply.setText("适用：-");
        }else{
            holder.apply.setText("适用：" + dataInfo.getGoodsApplyToModels());
        }

        if(TextUtils.isEmpty(dataInfo.getGoodsBrand())){
            holder.productBrand.setText("品牌：-");
        }else{
            holder.productBrand.setText("品牌：" + dataInfo.getGoodsBrand());
        }

        holder.num.setText("x" + dataInfo.getQty());
        // The activity and recommend badges are hidden on every row, so a recycled row never shows
        // them.
        holder.activityTag.setVisibility(View.GONE);
        holder.recommendFlag.setVisibility(View.GONE);

        // The whole record travels in the tag so the click handler needs no position lookup.
        // Rebinding replaces it, keeping the tag in step with the row's current item.
        holder.gotoDetail.setTag(dataInfo);

        // Only the last row shows the line: with five items, position 4 gets VISIBLE and positions
        // 0 to 3 get GONE.
        if (position == getDataList().size() - 1) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.contentLayout)
        ConstraintLayout contentLayout;

        @BindView(R2.id.orderNo)
        TextView orderNo;

        @BindView(R2.id.orderState)
        TextView orderState;

        @BindView(R2.id.activityTag)
        TextView activityTag;

        @BindView(R2.id.recommendFlag)
        TextView recommendFlag;

        @BindView(R2.id.pic)
        ImageView pic;

        @BindView(R2.id.productName)
        TextView productName;

        @BindView(R2.id.productSpeci)
        TextView productSpeci;

        @BindView(R2.id.apply)
        TextView apply;

        @BindView(R2.id.productBrand)
        TextView productBrand;

        @BindView(R2.id.alias)
        TextView alias;

        @BindView(R2.id.price)
        TextView price;

        @BindView(R2.id.num)
        TextView num;

        @BindView(R2.id.afterSaleType)
        TextView afterSaleType;

        @BindView(R2.id.gotoDetail)
        TextView gotoDetail;

        @BindView(R2.id.line)
        View line;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.gotoDetail)
        public void gotoDetail(View view){
            // The tag is null only if the row was never bound, and in that case the tap is
            // ignored.
            final AfterSaleInfo afterSaleInfo = (AfterSaleInfo) view.getTag();
            if(afterSaleInfo != null){
                // mContext belongs to the enclosing adapter. Passing the record as the extra
                // "data" requires AfterSaleInfo to be Parcelable or Serializable, and the receiver
                // reads it under that key.
                Intent intent = new Intent(mContext, AfterSaleDetailActivity.class);
                intent.putExtra("data", afterSaleInfo);
                mContext.startActivity(intent);
            }
        }

    }

}
