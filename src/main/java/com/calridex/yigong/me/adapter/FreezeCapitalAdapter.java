/*
 * Lists freeze records, one row per FreezeCapitalInfo. Each row shows its remark, a labelled
 * creation time, and the amount formatted through DisplayUtil.changTVsize. The first row gets a
 * visible divider and the top background; later rows hide the divider and use the normal
 * background.
 */
package com.calridex.yigong.me.adapter;

import android.content.Context;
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
import com.calridex.yigong.middleware.entity.me.FreezeCapitalInfo;

public class FreezeCapitalAdapter extends BaseAdapter<FreezeCapitalInfo,FreezeCapitalAdapter.CustomViewHolder> {


    private int type = 0;

    public FreezeCapitalAdapter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.freeze_captial_fra_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, FreezeCapitalInfo data, int position) {
        // Remark and date go to setText as returned; only the date gets a label prefix.
        holder.title.setText(data.getRemark());
        holder.titleSub.setText("冻结时间："+data.getCreatedDate());
        // Unlike the balance list, the amount is passed with its sign, and no unit label or color
        // is set.
        holder.amount.setText(DisplayUtil.changTVsize(data.getAmount()));
        // Both branches reset the divider and the background, so recycled rows drop the first-row
        // style; with 4 rows, only position 0 gets the top background.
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

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
