/*
 * Binds one OrderInfo per row: a label chosen by order type plus the code, the state's display
 * name, a nested list of the order's lines, the quantity and the two formatted amounts. The nested
 * list forwards its touches to the row, so the row's click listener fires there too. The bottom
 * line view is shown only under the last row.
 */
package com.calridex.yigong.store.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.type.OrderState;
import com.calridex.yigong.store.R;

/**
 * Sales orders of one state tab (type 1..5): order number, state, the order's lines (through
 * StoreOrderProductAdapter) and totals. A tap anywhere on a row goes to the item click listener.
 */
public class StoreOrderAdapter extends BaseAdapter<OrderInfo, StoreOrderAdapter.CustomViewHolder> {

    public StoreOrderAdapter(Context context, int type) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.store_order_fra_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, OrderInfo data, int position) {
        // Only the exact value "Maintenance" gets the repair label. Any other type, null included,
        // gets the normal label, and calling equals on the literal avoids a null dereference.
        if ("Maintenance".equals(data.getType())) {
            holder.orderNo.setText("维修订单：" + data.getCode());
        } else {
            holder.orderNo.setText("普通订单：" + data.getCode());
        }
        holder.orderState.setText(OrderState.getName(data.getState()));
        // A new layout manager and lines adapter are set on every bind, because holders are
        // recycled across different orders.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerView.setAdapter(new StoreOrderProductAdapter(mContext, data.getLines()));
        // Taps on the nested lines open the order like a tap on the row.
        holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch on the nested list is replayed on the row itself, and the row's
                // result decides whether the nested list treats the event as consumed.
                return holder.itemView.onTouchEvent(event);
            }
        });
        holder.totalNum.setText("(共" + data.getGoodsQty() + "件)");
        holder.totalAmount.setText(DisplayUtil.changTVsize(data.getGoodsAmount()));
        holder.totalPay.setText(DisplayUtil.changTVsize(data.getPayableAmount()));
        // With three orders, only position 2 shows the line. The size is read from the adapter's
        // current list at bind time.
        holder.line.setVisibility(position == getDataList().size() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks each view up once per holder, so binding only sets values.
     */
    static class CustomViewHolder extends RecyclerView.ViewHolder {
        final TextView orderNo;
        final TextView orderState;
        final RecyclerView recyclerView;
        final TextView totalNum;
        final TextView totalAmount;
        final TextView totalPay;
        final View line;

        CustomViewHolder(View itemView) {
            super(itemView);
            orderNo = itemView.findViewById(R.id.orderNo);
            orderState = itemView.findViewById(R.id.orderState);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            totalNum = itemView.findViewById(R.id.totalNum);
            totalAmount = itemView.findViewById(R.id.totalAmount);
            totalPay = itemView.findViewById(R.id.totalPay);
            line = itemView.findViewById(R.id.line);
        }
    }
}
