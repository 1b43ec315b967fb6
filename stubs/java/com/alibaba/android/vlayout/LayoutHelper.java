/*
 * Stand-in for vlayout (com.alibaba.android.vlayout): the served AAR is built on the old support
 * library's RecyclerView, not on the androidx RecyclerView this app uses, so it can't run here.
 * Describes how one sub-adapter's items are placed; applyLayout sets an item view's placement.
 */
package com.alibaba.android.vlayout;

import android.view.View;

public abstract class LayoutHelper {

    /** Sets the placement of one of this section's item views before it is laid out. */
    public abstract void applyLayout(View itemView);
}
