/*
 * Base RecyclerView adapter that keeps its own item list; subclasses give the item layout id,
 * build the holder from the inflated view and bind one item to it. onCreateViewHolder inflates the
 * layout and passes the view to onCreateHolder. onBindViewHolder sets the item's click listener,
 * then calls onBindData. refresh() replaces and addAll() appends to mDataList, and each ends with
 * a full notifyDataSetChanged().
 */
package com.calridex.yigong.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: subclasses give the item layout, the holder and the
 * binding; a tap on an item goes to the item click listener.
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    protected OnItemClickListener<T> mItemClickListener;

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    protected abstract int onBindLayout();

    protected abstract VH onCreateHolder(View itemView);

    protected abstract void onBindData(VH holder, T data, int position);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's own size parameters apply. false leaves attaching
        // to RecyclerView, which does it itself.
        View itemView = LayoutInflater.from(mContext).inflate(onBindLayout(), parent, false);
        return onCreateHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final T data = mDataList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not the bound one, because items may have
                // moved since binding. NO_POSITION, as for an item being removed, ignores the tap.
                int pos = holder.getAdapterPosition();
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(mDataList.get(pos), pos);
                }
            }
        });
        onBindData(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        // Returns the adapter's own list, not a copy; changes made through it are not shown until
        // a notify call.
        return mDataList;
    }

    /** Replaces the items; null empties the list. */
    public void refresh(List<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends the items; null adds nothing. */
    public void addAll(List<T> list) {
        if (list != null && !list.isEmpty()) {
            mDataList.addAll(list);
        }
        // Notifies even when nothing was added, which redraws every item.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }
}
