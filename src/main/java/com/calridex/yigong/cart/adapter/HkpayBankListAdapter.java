/*
 * Binds a list of CardInfo to rows through the shared BaseAdapter, which takes the row layout from
 * onBindLayout and the holder from onCreateHolder; onBindData then fills each row from one card.
 * Selection state lives on each CardInfo, so changing the chosen card means updating the items and
 * rebinding.
 */
package com.calridex.yigong.cart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.cart.R;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.DataUtil;
import com.calridex.yigong.middleware.entity.cart.CardInfo;

/**
 * Bound bank cards of the card-choice dialog: bank, masked number, phone and the selected mark.
 */
public class HkpayBankListAdapter extends BaseAdapter<CardInfo, HkpayBankListAdapter.CardViewHolder> {

    public HkpayBankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.cart_hkpay_bank_item_layout;
    }

    @Override
    protected CardViewHolder onCreateHolder(View view) {
        return new CardViewHolder(view);
    }

    @Override
    protected void onBindData(CardViewHolder holder, CardInfo item, int position) {
        // The bank name and the card number formatted by DataUtil.bankCard share one view,
        // separated by four spaces.
        holder.bankName.setText(item.getPlantBankName() + "    " + DataUtil.bankCard(item.getAccNo()));
        holder.tel.setText(item.getTelephone());
        // Both setSelected and the filled or hollow circle follow isSelectFalg, so a selector
        // drawable and the text stay in agreement.
        holder.selectFlag.setSelected(item.isSelectFalg());
        holder.selectFlag.setText(item.isSelectFalg() ? "●" : "○");
    }

    /**
     * Looks up the three views once per holder, so binding does not search the row each time.
     */
    static class CardViewHolder extends RecyclerView.ViewHolder {
        TextView bankName;
        TextView tel;
        TextView selectFlag;

        CardViewHolder(@NonNull View itemView) {
            super(itemView);
            bankName = itemView.findViewById(R.id.bankName);
            tel = itemView.findViewById(R.id.tel);
            selectFlag = itemView.findViewById(R.id.selectFlag);
        }
    }
}
