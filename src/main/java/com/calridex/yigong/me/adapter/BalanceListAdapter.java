/*
 * Shows balance records in a list, one row per BalanceInfo with its remark, creation date and
 * amount. The amount is shown as a magnitude. Its sign goes to a separate unit label, and its
 * color is chosen by whether the amount is positive. The first row is styled as the top of the
 * list, with a visible divider and the top background; every later row uses the normal background.
 */
package com.calridex.yigong.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.middleware.entity.me.BalanceInfo;

public class BalanceListAdapter extends BaseAdapter<BalanceInfo,BalanceListAdapter.CustomViewHolder> {
    public BalanceListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.balance_list_act_item_layout;
    }

    @Override
    protected BalanceListAdapter.CustomViewHolder onCreateHolder(View view) {
        return new BalanceListAdapter.CustomViewHolder(view);
    }

    @Override
    protected void onBindData(BalanceListAdapter.CustomViewHolder holder, BalanceInfo data, int position) {

        holder.title.setText(data.getRemark());
        holder.titleSub.setText(data.getCreatedDate());
        // Math.abs strips the sign before DisplayUtil.changTVsize, because the sign is shown by
        // amountUnit. For -12.5, the amount text comes from 12.5 and the unit reads -￥.
        holder.amount.setText(DisplayUtil.changTVsize(Math.abs(data.getAmount())));
        // Only a strictly positive amount takes the first branch; zero falls to the else branch
        // and shows -￥ with the second color.
        if (data.getAmount()  > 0d){//收入
            holder.amountUnit.setText("+￥");
            holder.amount.setTextColor(Color.parseColor("#FF4733"));
            holder.amountUnit.setTextColor(Color.parseColor("#FF4733"));
        }else{//支出
            holder.amountUnit.setText("-￥");
            holder.amount.setTextColor(Color.parseColor("#363636"));
            holder.amountUnit.setTextColor(Color.parseColor("#363636"));
        }
        // Both branches set the divider and the background, so a recycled view never keeps the
        // top-row style from an earlier position.
        if (position == 0){
            holder.line.setVisibility(View.VISIBLE);
            holder.contentLayout.setBackgroundResource(R.drawable.com_item_top_bg);
        }else{
            holder.line.setVisibility(View.GONE);
            holder.contentLayout.setBackgroundResource(R.drawable.com_item_normal_bg);
        }

    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.title)
        TextView title;
        @BindView(R2.id.line)
        View line;
        @BindView(R2.id.titleSub)
        TextView titleSub;
        @BindView(R2.id.amount)
        TextView amount;
        @BindView(R2.id.contentLayout)
        ConstraintLayout contentLayout;
        @BindView(R2.id.amountUnit)
        TextView amountUnit;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
