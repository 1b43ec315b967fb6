package com.calridex.yigong.cart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.cart.R;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.middleware.entity.cart.ChannelInfo;
import com.calridex.yigong.middleware.type.ChannelType;

/**
 * Payment channels of the cashier, one row each with its selected mark. Selection is kept on the
 * ChannelInfo items by the activity.
 */
public class PayInfoAdapter extends BaseAdapter<ChannelInfo, PayInfoAdapter.ChannelViewHolder> {

    public PayInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.cart_pay_channel_item_layout;
    }

    @Override
    protected ChannelViewHolder onCreateHolder(View view) {
        return new ChannelViewHolder(view);
    }

    @Override
    protected void onBindData(ChannelViewHolder holder, ChannelInfo item, int position) {
        holder.channelName.setText(channelName(item));
        holder.selectFlag.setSelected(item.isSelectFlag());
        holder.selectFlag.setText(item.isSelectFlag() ? "●" : "○");
    }

    /**
     * The label of a channel: the name the server gives, else the name of its payChannel.
     */
    static String channelName(ChannelInfo item) {
        return TextUtils.isEmpty(item.getName()) ? ChannelType.getName(item.getPayChannel()) : item.getName();
    }

    static class ChannelViewHolder extends RecyclerView.ViewHolder {
        TextView channelName;
        TextView selectFlag;

        ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.channelName);
            selectFlag = itemView.findViewById(R.id.selectFlag);
        }
    }
}
