/*
 * Stand-in for vlayout (com.alibaba.android.vlayout): the served AAR is built on the old support
 * library's RecyclerView, not on the androidx RecyclerView this app uses, so it can't run here.
 * One RecyclerView adapter made of sub-adapters: their items follow one another in order; view
 * types are kept apart per sub-adapter; each item is placed by its
 * sub-adapter's LayoutHelper; a change in a sub-adapter refreshes the whole list.
 */
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A section of the list: a normal adapter that also says how its items are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final List<Adapter> adapters = new ArrayList<>();
    private final List<LayoutHelper> helpers = new ArrayList<>();
    private final Map<Adapter, RecyclerView.AdapterDataObserver> observers = new HashMap<>();
    /** global view type -> {adapter index, the sub-adapter's own type} */
    private final SparseArray<int[]> types = new SparseArray<>();
    private final Map<Long, Integer> typeKeys = new HashMap<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
    }

    @SuppressWarnings("unchecked")
    public void setAdapters(List<Adapter> list) {
        for (Map.Entry<Adapter, RecyclerView.AdapterDataObserver> entry : observers.entrySet()) {
            entry.getKey().unregisterAdapterDataObserver(entry.getValue());
        }
        observers.clear();
        adapters.clear();
        helpers.clear();
        types.clear();
        typeKeys.clear();
        if (list != null) {
            for (Adapter adapter : list) {
                adapters.add(adapter);
                helpers.add(adapter.onCreateLayoutHelper());
                RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeChanged(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeInserted(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                        notifyDataSetChanged();
                    }
                };
                adapter.registerAdapterDataObserver(observer);
                observers.put(adapter, observer);
            }
        }
        notifyDataSetChanged();
    }

    /** {adapter index, position inside it}, or null when out of range. */
    private int[] find(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (Adapter adapter : adapters) {
            total += adapter.getItemCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = find(position);
        if (at == null) {
            return RecyclerView.INVALID_TYPE;
        }
        int subType = adapters.get(at[0]).getItemViewType(at[1]);
        long key = ((long) at[0] << 32) | (subType & 0xffffffffL);
        Integer type = typeKeys.get(key);
        if (type == null) {
            type = typeKeys.size();
            typeKeys.put(key, type);
            types.put(type, new int[]{at[0], subType});
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] owner = types.get(viewType);
        return adapters.get(owner[0]).onCreateViewHolder(parent, owner[1]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = find(position);
        if (at == null) {
            return;
        }
        LayoutHelper helper = helpers.get(at[0]);
        if (helper != null) {
            helper.applyLayout(holder.itemView);
        }
        adapters.get(at[0]).onBindViewHolder(holder, at[1]);
    }
}
