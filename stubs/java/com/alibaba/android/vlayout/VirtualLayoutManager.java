/*
 * Stand-in for vlayout (com.alibaba.android.vlayout): the served AAR is built on the old support
 * library's RecyclerView, not on the androidx RecyclerView this app uses, so it can't run here.
 * Lays the DelegateAdapter's sections out one below the other (a vertical LinearLayoutManager);
 * the recycle offset is extra space laid out beyond the screen.
 */
package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager extends LinearLayoutManager {

    private int recycleOffset;

    public VirtualLayoutManager(@NonNull Context context) {
        super(context, VERTICAL, false);
    }

    public void setRecycleOffset(int offset) {
        recycleOffset = Math.max(0, offset);
    }

    @Override
    protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        extraLayoutSpace[0] += recycleOffset;
        extraLayoutSpace[1] += recycleOffset;
    }
}
