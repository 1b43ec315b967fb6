/*
 * Fills each row of an address list from an AddressInfo: contact, phone, a joined address, a
 * default-address badge and a divider on the last row. The edit button carries the row's
 * AddressInfo as its view tag. Its click handler reads that tag back and opens AddressEditActivity
 * with the record and the adapter's repairFlag. repairFlag is fixed at construction, hides the
 * default badge on every row, and is passed on to the edit screen.
 */
package com.calridex.yigong.me.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.activity.AddressEditActivity;
import com.calridex.yigong.middleware.entity.me.AddressInfo;

public class AddressListAdapter extends BaseAdapter<AddressInfo,AddressListAdapter.CustomViewHolder> {


    /**
     * Set once from the constructor and read twice: when binding each row and when launching the
     * edit screen.
     */
    private boolean repairFlag = false;

    public AddressListAdapter(Context mContext,boolean is_repair) {
        super(mContext);
        repairFlag = is_repair;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.address_list_act_item_layout;
    }

    @Override
    protected AddressListAdapter.CustomViewHolder onCreateHolder(View view) {
        return new AddressListAdapter.CustomViewHolder(view);
    }

    @Override
    protected void onBindData(AddressListAdapter.CustomViewHolder holder, AddressInfo data, int position) {

        holder.receiName.setText(data.getContact() == null ?"":data.getContact());
        holder.receiTel.setText(data.getPhone() == null ?"":data.getPhone());
        // The parts are joined with no separator, and a null part becomes empty; without the
        // checks, string concatenation would insert the text null. For example, province A, city
        // null, county C, and street and location null gives AC.
        holder.receiAddress.setText((data.getProvinceName() == null ?"":data.getProvinceName())+
                (data.getCityName() == null ?"":data.getCityName())+
                (data.getCountyName() == null ?"":data.getCountyName())+
                (data.getStreetName() == null ?"":data.getStreetName())+
                (data.getLocation() == null ?"":data.getLocation()));


        // The badge shows only for the default address, and only when repairFlag is false.
        if (data.isDefaultFlag() && !repairFlag){
            holder.defaultFlag.setVisibility(View.VISIBLE);
        }else{
            holder.defaultFlag.setVisibility(View.GONE);
        }
        // Only the last row shows line2; with 5 items, only position 4 shows it.
        if ((position) == (this.getDataList().size()-1) ){
            holder.line2.setVisibility(View.VISIBLE);
        }else{
            holder.line2.setVisibility(View.GONE);
        }

        // The tag is rewritten on every bind, so a recycled row's button always points at its
        // current record, which btnEdit reads back.
        holder.btnEdit.setTag(data);

    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.receiName)
        TextView receiName;
        @BindView(R2.id.receiTel)
        TextView receiTel;
        @BindView(R2.id.receiAddress)
        TextView receiAddress;
        @BindView(R2.id.defaultFlag)
        TextView defaultFlag;
        @BindView(R2.id.line2)
        View line2;
        @BindView(R2.id.btnEdit)
        TextView btnEdit;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R2.id.btnEdit)
        public void btnEdit(View view){
            // A missing tag shows an error toast instead of opening the editor. The record goes in
            // as an extra, so AddressInfo must be Parcelable or Serializable for putExtra to
            // accept it.
            AddressInfo info = (AddressInfo) view.getTag();
            if (info != null){
                Intent it = new Intent(mContext, AddressEditActivity.class);
                it.putExtra("data",info);
                it.putExtra("repairFlag",repairFlag);
                mContext.startActivity(it);
            }else{
                ToastUtil.showToast("数据异常");
            }

        }

    }

}
