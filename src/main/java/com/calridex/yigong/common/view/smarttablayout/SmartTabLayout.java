/*
 * Keeps a horizontally scrolling row of tabs in step with a ViewPager. setViewPager builds one
 * TextView per page of the pager's adapter, each of which switches the pager when tapped, and
 * registers an internal listener. That listener moves the indicator drawn by the inner tab strip,
 * scrolls the row so the current tab stays in view and updates the selected state. It then
 * forwards each call to the listener set through setOnPageChangeListener.
 */
package com.calridex.yigong.common.view.smarttablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calridex.yigong.common.R;

/**
 * Tab strip for a ViewPager: one tab per page (a TextView, id {@code custom_text}, with the page
 * title), an indicator under the current tab that follows the paging, and taps on a tab that
 * switch pages. The current tab is marked selected.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final TabStrip tabStrip;
    private final boolean distributeEvenly;
    private final float density;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to this view's width when the tabs are narrower, so
        // even distribution can fill the row.
        setFillViewport(true);
        density = getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartTabLayout);
        distributeEvenly = a.getBoolean(R.styleable.SmartTabLayout_stl_distributeEvenly, false);
        tabStrip = new TabStrip(context);
        // Indicator colour and thickness come from attributes; the thickness defaults to 8 dp.
        tabStrip.paint.setColor(a.getColor(R.styleable.SmartTabLayout_stl_indicatorColor, Color.parseColor("#FF33B5E5")));
        tabStrip.indicatorThickness = a.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_indicatorThickness, (int) (8 * density));
        a.recycle();

        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Listener of the pager's page changes, called after the tab strip has followed them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    /** Builds one tab per page of the pager's adapter and follows the pager. */
    public void setViewPager(ViewPager pager) {
        // Old tabs are removed first; the pager must already have an adapter, because
        // populateTabStrip reads its count and titles.
        tabStrip.removeAllViews();
        viewPager = pager;
        pager.addOnPageChangeListener(new InternalPageChangeListener());
        populateTabStrip();
    }

    /** The view of tab i. */
    public View getTabAt(int position) {
        // Null for an index outside the built tabs.
        return tabStrip.getChildAt(position);
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = createTabView(adapter.getPageTitle(i));
            final int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            tabStrip.addView(tabView);
            // The selected state starts from the pager's current page; later changes come from
            // onPageSelected.
            tabView.setSelected(i == viewPager.getCurrentItem());
        }
    }

    private TextView createTabView(CharSequence title) {
        TextView textView = new TextView(getContext());
        textView.setId(R.id.custom_text);
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTextColor(Color.parseColor("#FC000000"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setAllCaps(true);
        int padding = (int) (16 * density);
        textView.setPadding(padding, 0, padding, 0);
        // Even distribution gives each tab zero width and weight 1, so the tabs split the row
        // equally; otherwise each tab wraps its text.
        textView.setLayoutParams(distributeEvenly
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    private void scrollToTab(int tabIndex, float positionOffset) {
        View selected = tabStrip.getChildAt(tabIndex);
        if (selected == null) {
            return;
        }
        // The target is the tab's left edge plus the scrolled fraction of its width, minus 24 dp
        // everywhere except the very start, so part of the previous tab shows. Example at density
        // 2: a tab at 300 px, 100 wide, with offset 0.5 gives 350 - 48 = 302. HorizontalScrollView
        // clamps the value to its scroll range.
        int target = selected.getLeft() + (int) (positionOffset * selected.getWidth());
        if (tabIndex > 0 || positionOffset > 0) {
            target -= (int) (24 * density);
        }
        scrollTo(target, 0);
    }

    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Last scroll state reported by the pager, read by onPageSelected.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onPageScrolled(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // While the pager drags or settles, onPageScrolled moves the indicator; when it is
            // idle, the indicator is moved here directly.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onPageScrolled(position, 0f);
                scrollToTab(position, 0);
            }
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /** The row of tabs; draws the indicator under the current tab. */
    private static class TabStrip extends LinearLayout {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int indicatorThickness;

        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default when it has no background, so drawing is turned
            // on for the indicator.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
        }

        void onPageScrolled(int position, float offset) {
            // Page index, and the fraction of the way to the next page in 0..1, as the pager
            // reports them.
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View selected = getChildAt(selectedPosition);
            if (selected == null) {
                return;
            }
            float left = selected.getLeft();
            float right = selected.getRight();
            View next = getChildAt(selectedPosition + 1);
            // Between pages the indicator's edges blend from the current tab toward the next.
            // Example: a current tab at 0..100 and the next at 100..250 with offset 0.4 give
            // 40..160.
            if (selectionOffset > 0f && next != null) {
                left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            }
            int height = getHeight();
            // Drawn along the bottom edge, indicatorThickness px high.
            canvas.drawRect(left, height - indicatorThickness, right, height, paint);
        }
    }
}
