/*
 * Renders coupon rows from CouponInfo records, and one adapter instance serves one coupon state
 * that is fixed at construction. Each row shows the name, a minimum-spend-and-discount line, the
 * validity range, the rule and the denomination. The state then decides whether the use button or
 * a used/expired stamp is visible, and which price color applies. The use button opens a fixed
 * ARouter path without passing the coupon, and only the last row shows its divider.
 */
package com.calridex.yigong.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.middleware.entity.me.CouponInfo;

public class CouponListAdapter extends BaseAdapter<CouponInfo,CouponListAdapter.CustomViewHolder> {

    /**
     * The switch below handles values 0 to 3; any other value gets the default styling.
     */
    private int state = 0;// 1：未使用 2：已使用  3：已过期

    public CouponListAdapter(Context mContext, int state) {
        super(mContext);
        this.state = state;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.coupon_list_fra_item_layout;
    }

    @Override
    protected CouponListAdapter.CustomViewHolder onCreateHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void onBindData(CouponListAdapter.CustomViewHolder holder, CouponInfo data, int position) {

        holder.tile.setText(data.getName() == null ?"":data.getName());
        // Built from the raw getter values. For values that print as 100 and 10, the text reads
        // 消费满100元减10元.
        holder.titleSub.setText("消费满"+data.getMinConsumptionAmount()+"元减"+data.getDenomination()+"元");

        // Both dates must be non-empty. If either is null or empty, the row shows 暂无 instead of a
        // half-filled range.
        if (TextUtils.isEmpty(data.getEffectFromDate()) || TextUtils.isEmpty(data.getEffectToDate())){
            holder.date.setText("暂无");
        }else {
            holder.date.setText("有效期 "+data.getEffectFromDate()+" 至 "+data.getEffectToDate());
        }

        holder.rule.setText("满"+data.getMinConsumptionAmount()+"元可用");
        holder.price.setText(String.valueOf(data.getDenomination()));

        // Every branch sets both visibilities and both colors, so a recycled row carries nothing
        // over from its previous binding.
        switch (this.state){
            case 0:{
                holder.btnUse.setVisibility(View.GONE);
                holder.pic.setVisibility(View.GONE);
                holder.price.setTextColor(Color.parseColor("#FF4733"));
                holder.priceUnit.setTextColor(Color.parseColor("#FF4733"));
            }
            break;
            // State 1 is the only case that shows btnUse.
            case 1:{
                holder.btnUse.setVisibility(View.VISIBLE);
                holder.pic.setVisibility(View.GONE);
                holder.price.setTextColor(Color.parseColor("#FF4733"));
                holder.priceUnit.setTextColor(Color.parseColor("#FF4733"));
            }
            break;
            // States 2 and 3 hide the button and show a stamp image, differing only in which
            // image. Both switch the price to the second color.
            case 2:{
                holder.btnUse.setVisibility(View.GONE);
                holder.pic.setVisibility(View.VISIBLE);
                holder.pic.setImageResource(R.mipmap.coupons_used);
                holder.price.setTextColor(Color.parseColor("#A3A3A3"));
                holder.priceUnit.setTextColor(Color.parseColor("#A3A3A3"));
            }
            break;
            case 3:{
                holder.btnUse.setVisibility(View.GONE);
                holder.pic.setVisibility(View.VISIBLE);
                holder.pic.setImageResource(R.mipmap.coupons_expired);
                holder.price.setTextColor(Color.parseColor("#A3A3A3"));
                holder.priceUnit.setTextColor(Color.parseColor("#A3A3A3"));
            }
            break;
            // Unknown states hide both the button and the stamp but keep the same price color as
            // states 2 and 3.
            default:{
                holder.btnUse.setVisibility(View.GONE);
                holder.pic.setVisibility(View.GONE);
                holder.price.setTextColor(Color.parseColor("#A3A3A3"));
                holder.priceUnit.setTextColor(Color.parseColor("#A3A3A3"));
            }
            break;
        }

        // Compared with getDataList().size() - 1, so with 3 coupons only position 2 shows the
        // line.
        if (position == (this.getDataList().size() -1)){
            holder.line.setVisibility(View.VISIBLE);
        }else{
            holder.line.setVisibility(View.GONE);
        }
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.title)
        TextView tile;
        @BindView(R2.id.titleSub)
        TextView titleSub;
        @BindView(R2.id.date)
        TextView date;
        @BindView(R2.id.price)
        TextView price;
        @BindView(R2.id.rule)
        TextView rule;
        @BindView(R2.id.btnUse)
        TextView btnUse;
        @BindView(R2.id.line)
        View line;
        @BindView(R2.id.priceUnit)
        TextView priceUnit;
        @BindView(R2.id.pic)
        ImageView pic;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        /**
         * ARouter resolves the path string to its registered destination at run time. Nothing from
         * the row's coupon is sent along.
         */
        @OnClick(R2.id.btnUse)
        public void btnUse(View view){

            ARouter.getInstance().build("/product/activity").navigation();
        }


    }

}
