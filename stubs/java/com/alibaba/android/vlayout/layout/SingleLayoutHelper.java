/*
 * Stand-in for vlayout (com.alibaba.android.vlayout): the served AAR is built on the old support
 * library's RecyclerView, not on androidx, so it can't run here.
 * A section of one full-width item with margins around it.
 */
package com.alibaba.android.vlayout.layout;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {

    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    @Override
    public void applyLayout(View itemView) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            margins.width = ViewGroup.LayoutParams.MATCH_PARENT;
            margins.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            itemView.setLayoutParams(margins);
        }
    }
}
