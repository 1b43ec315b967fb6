/*
 * Arranges its visible children in rows from left to right, starting a new row when the next
 * child, with its margins and the horizontal spacing, would pass the inner width; rows are stacked
 * top to bottom with the vertical spacing between them. onMeasure and onLayout apply the same
 * wrapping rule, the first to size the view and the second to place each child, so a change to one
 * must be matched in the other. setAdapter fills the view from a list, inflating one item per
 * element and binding it through an ItemView and a ViewHolder.
 */
package com.calridex.yigong.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right, wrapping into new rows (tags, chips). Children can come
 * from {@link #setAdapter}: one inflated item layout per data item.
 */
public class FlowLayout extends ViewGroup {

    /** Children of a row are aligned at its top. */
    public static final int ALIGN_TOP = 0;
    /** Children of a row are centred vertically in it. */
    public static final int ALIGN_CENTER = 1;

    /**
     * Gap in px between neighbours in one row; it is not added before the first child or after the
     * last one.
     */
    private int horizontalSpacing;
    /**
     * Gap in px between rows; it is not added above the first row or below the last one.
     */
    private int verticalSpacing;
    /**
     * ALIGN_CENTER centres each child in its row's height; any other value puts the child at the
     * row top plus its top margin.
     */
    private int alignByCenter = ALIGN_TOP;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int px) {
        horizontalSpacing = px;
        // Spacing changes the wrapping, so the view is measured and laid out again instead of only
        // being redrawn.
        requestLayout();
    }

    public void setVerticalSpacing(int px) {
        verticalSpacing = px;
        requestLayout();
    }

    /** {@link #ALIGN_CENTER} centres the children of a row vertically. */
    public void setAlignByCenter(int align) {
        alignByCenter = align;
        requestLayout();
    }

    /** Replaces the children with one item view per data item, bound by itemView. */
    public <T> void setAdapter(final List<T> list, @LayoutRes int layoutId, final ItemView<T> itemView) {
        // Old children are dropped first, so a null list leaves the view empty.
        removeAllViews();
        if (list == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            final T item = list.get(i);
            final int position = i;
            // Inflated with this view as parent but not attached, so the item's root gets this
            // view's MarginLayoutParams from its attributes and is added only once, by addView
            // below.
            final View view = inflater.inflate(layoutId, this, false);
            final ViewHolder holder = new ViewHolder(view);
            // Binding runs once per item, before the view is added; nothing rebinds later, so
            // changed data needs another setAdapter call.
            itemView.getCover(item, holder, view, position);
            // The listener captures the item, its index and its holder, so each click reports the
            // data the view was built from.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.onItemClick(item, position, holder);
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an unspecified width the limit is Integer.MAX_VALUE, so every child stays in one
        // row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins takes the margins and this view's padding off the parent's
            // spec, so a child is measured against the inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child that would overflow starts a new row unless the row is empty, so a child
            // wider than the limit still gets a row to itself. Example: limit 300, spacing 10,
            // widths 120, 120, 120: the row grows to 120 and then 250, and 250 + 10 + 120 = 380 >
            // 300 moves the third child to a second row.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + cw > maxWidth) {
                // Adds the finished row's height and one vertical gap; the last row is added after
                // the loop, without a gap.
                totalHeight += lineHeight + verticalSpacing;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth);
        // EXACTLY takes the given width; AT_MOST shrinks to the widest row plus padding, capped at
        // the given size; UNSPECIFIED uses the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        // resolveSize caps the content height at an AT_MOST limit and takes an EXACTLY height as
        // given.
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        List<List<View>> rows = new ArrayList<>();
        List<Integer> rowHeights = new ArrayList<>();
        List<View> row = new ArrayList<>();
        int x = getPaddingLeft();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x already includes the spacing after the previous child, so this is the same test as
            // lineWidth + spacing + width > maxWidth in onMeasure.
            if (!row.isEmpty() && x + cw > maxRight) {
                rows.add(row);
                rowHeights.add(rowHeight);
                row = new ArrayList<>();
                x = getPaddingLeft();
                rowHeight = 0;
            }
            // Rows are collected first because ALIGN_CENTER needs a row's full height before any
            // child in it can be placed.
            row.add(child);
            x += cw + horizontalSpacing;
            rowHeight = Math.max(rowHeight, ch);
        }
        if (!row.isEmpty()) {
            rows.add(row);
            rowHeights.add(rowHeight);
        }
        int y = getPaddingTop();
        for (int i = 0; i < rows.size(); i++) {
            int height = rowHeights.get(i);
            int cx = getPaddingLeft();
            for (View c : rows.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
                // Centring compares the child's measured height without margins to the row height,
                // which includes margins. Example: a row of 60 and a child of 40 give top y + 10.
                int top = alignByCenter == ALIGN_CENTER
                        ? y + (height - c.getMeasuredHeight()) / 2
                        : y + lp.topMargin;
                int left = cx + lp.leftMargin;
                c.layout(left, top, left + c.getMeasuredWidth(), top + c.getMeasuredHeight());
                // The next child starts after this one's right margin and the horizontal spacing.
                cx = left + c.getMeasuredWidth() + lp.rightMargin + horizontalSpacing;
            }
            y += height + verticalSpacing;
        }
    }

    /**
     * These four overrides give every child MarginLayoutParams, which the casts in onMeasure and
     * onLayout depend on.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    /** Binds one data item to its view and receives its clicks. */
    public abstract static class ItemView<T> {
        /**
         * Called once per item while setAdapter builds it, before the view is added; inflate is
         * the item's root view.
         */
        protected abstract void getCover(T item, ViewHolder holder, View inflate, int position);

        /**
         * Called from the item's click listener with the values captured at binding time.
         */
        protected abstract void onItemClick(T item, int position, ViewHolder holder);
    }

    /** Finds (and caches) the views of one item. */
    public static class ViewHolder {
        private final View itemView;
        /**
         * Caches found views by id, so repeated getView calls skip findViewById.
         */
        private final SparseArray<View> views = new SparseArray<>();

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The cast is unchecked here, so a wrong target type fails at the caller's assignment.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        /**
         * The id must name a TextView in the item; returning this lets calls be chained.
         */
        public ViewHolder setText(int viewId, String text) {
            TextView textView = getView(viewId);
            textView.setText(text);
            return this;
        }
    }
}
