/*
 * Renders each TypeInfo as a row of a selection list: the name text and a check marker whose
 * selected state mirrors the item's check flag. BaseAdapter calls onBindLayout for the row layout,
 * onCreateHolder to wrap each row view, and onBindData for each position. The holder binds its
 * views through ButterKnife when it is constructed.
 */
package com.calridex.yigong.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.order.TypeInfo;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.R2;

public class AfterSaleApplyDialogAdapter extends BaseAdapter<TypeInfo, AfterSaleApplyDialogAdapter.DialogViewHolder> {

    public AfterSaleApplyDialogAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.after_sale_apply_dialog_list_item_layout;
    }

    @Override
    protected DialogViewHolder onCreateHolder(View view) {
        return new DialogViewHolder(view);
    }

    @Override
    protected void onBindData(DialogViewHolder holder, TypeInfo dataInfo,int position) {
        // Selected state is set from the data on every bind, so a recycled row never keeps the
        // previous item's mark.
        holder.checkFlag.setSelected(dataInfo.isCheckFlag());
        holder.name.setText(dataInfo.getName());
    }

    class DialogViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.name)
        TextView name;

        @BindView(R2.id.checkFlag)
        TextView checkFlag;

        public DialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
