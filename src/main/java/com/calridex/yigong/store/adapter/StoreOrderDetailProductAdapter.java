package com.calridex.yigong.store.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.middleware.entity.cart.CartProductInfo;

import java.util.List;

/**
 * The lines of one order on the order detail screen. Rows look as in the order list: they are
 * drawn by a StoreOrderProductAdapter over the current list, which setDataList replaces once the
 * detail has loaded.
 */
public class StoreOrderDetailProductAdapter extends RecyclerView.Adapter<StoreOrderProductAdapter.ProductViewHolder> {

    private final Context context;
    private StoreOrderProductAdapter rows;

    public StoreOrderDetailProductAdapter(Context context, List<CartProductInfo> dataList) {
        this.context = context;
        this.rows = new StoreOrderProductAdapter(context, dataList);
    }

    public void setDataList(List<CartProductInfo> dataList) {
        rows = new StoreOrderProductAdapter(context, dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StoreOrderProductAdapter.ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreOrderProductAdapter.ProductViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }
}
