package com.calridex.yigong.common.view.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calridex.yigong.common.R;

/**
 * Tab strip for a ViewPager: one tab per page (the page title), an indicator under the current
 * tab that follows the paging, and taps on a tab that switch pages. Tabs are plain TextViews
 * (id {@code custom_text}) or the layout given by {@code stl_customTabTextLayoutId}, whose
 * {@code stl_customTabTextViewId} view gets the title. The current tab is marked selected.
 */
public class SmartTabLayout extends HorizontalScrollView {

    private final TabStrip tabStrip;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

    private int customTabLayoutId;
    private int customTabTextViewId;
    private boolean distributeEvenly;
    private boolean tabClickable;
    private ColorStateList tabTextColor;
    private float tabTextSize;
    private boolean tabTextAllCaps;
    private int tabTextHorizontalPadding;
    private int tabTextMinWidth;
    private int tabBackground;
    private int titleOffset;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartTabLayout, defStyle, 0);
        customTabLayoutId = a.getResourceId(R.styleable.SmartTabLayout_stl_customTabTextLayoutId, 0);
        customTabTextViewId = a.getResourceId(R.styleable.SmartTabLayout_stl_customTabTextViewId, 0);
        distributeEvenly = a.getBoolean(R.styleable.SmartTabLayout_stl_distributeEvenly, false);
        tabClickable = a.getBoolean(R.styleable.SmartTabLayout_stl_clickable, true);
        tabTextColor = a.getColorStateList(R.styleable.SmartTabLayout_stl_defaultTabTextColor);
        if (tabTextColor == null) {
            tabTextColor = ColorStateList.valueOf(Color.parseColor("#FC000000"));
        }
        tabTextSize = a.getDimension(R.styleable.SmartTabLayout_stl_defaultTabTextSize, 12 * getResources().getDisplayMetrics().scaledDensity);
        tabTextAllCaps = a.getBoolean(R.styleable.SmartTabLayout_stl_defaultTabTextAllCaps, true);
        tabTextHorizontalPadding = a.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_defaultTabTextHorizontalPadding, (int) (16 * density));
        tabTextMinWidth = a.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_defaultTabTextMinWidth, 0);
        tabBackground = a.getResourceId(R.styleable.SmartTabLayout_stl_defaultTabBackground, 0);
        titleOffset = a.getLayoutDimension(R.styleable.SmartTabLayout_stl_titleOffset, (int) (24 * density));

        tabStrip = new TabStrip(context);
        tabStrip.indicatorColor = a.getColor(R.styleable.SmartTabLayout_stl_indicatorColor, Color.parseColor("#FF33B5E5"));
        tabStrip.indicatorThickness = a.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_indicatorThickness, (int) (8 * density));
        tabStrip.indicatorWidth = a.getLayoutDimension(R.styleable.SmartTabLayout_stl_indicatorWidth, -1);
        tabStrip.indicatorCornerRadius = a.getDimension(R.styleable.SmartTabLayout_stl_indicatorCornerRadius, 0);
        tabStrip.indicatorGravity = a.getInt(R.styleable.SmartTabLayout_stl_indicatorGravity, 0);
        tabStrip.indicatorWithoutPadding = a.getBoolean(R.styleable.SmartTabLayout_stl_indicatorWithoutPadding, false);
        tabStrip.indicatorInFront = a.getBoolean(R.styleable.SmartTabLayout_stl_indicatorInFront, false);
        tabStrip.underlineColor = a.getColor(R.styleable.SmartTabLayout_stl_underlineColor, Color.parseColor("#1A000000"));
        tabStrip.underlineThickness = a.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_underlineThickness, (int) (2 * density));
        tabStrip.overlineColor = a.getColor(R.styleable.SmartTabLayout_stl_overlineColor, Color.parseColor("#1A000000"));
        tabStrip.overlineThickness = a.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_overlineThickness, 0);
        tabStrip.dividerColor = a.getColor(R.styleable.SmartTabLayout_stl_dividerColor, Color.parseColor("#1A000000"));
        tabStrip.dividerThickness = a.getDimensionPixelSize(R.styleable.SmartTabLayout_stl_dividerThickness, 0);
        a.recycle();

        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Listener of the pager's page changes, called after the tab strip has followed them. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPagerPageChangeListener = listener;
    }

    /** Builds one tab per page of the pager's adapter and follows the pager. */
    public void setViewPager(ViewPager pager) {
        tabStrip.removeAllViews();
        viewPager = pager;
        if (pager != null && pager.getAdapter() != null) {
            pager.addOnPageChangeListener(new InternalPageChangeListener());
            populateTabStrip();
        }
    }

    /** The view of tab i. */
    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            CharSequence title = adapter.getPageTitle(i);
            if (customTabLayoutId != 0) {
                tabView = inflater.inflate(customTabLayoutId, tabStrip, false);
                TextView text = customTabTextViewId != 0 ? (TextView) tabView.findViewById(customTabTextViewId)
                        : (tabView instanceof TextView ? (TextView) tabView : null);
                if (text != null) {
                    text.setText(title);
                }
            } else {
                tabView = createDefaultTabView(title);
            }
            if (distributeEvenly) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                if (lp == null) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                lp.width = 0;
                lp.weight = 1;
                tabView.setLayoutParams(lp);
            }
            if (tabClickable) {
                final int index = i;
                tabView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
            }
            tabStrip.addView(tabView);
            tabView.setSelected(i == viewPager.getCurrentItem());
        }
    }

    private TextView createDefaultTabView(CharSequence title) {
        TextView textView = new TextView(getContext());
        textView.setId(R.id.custom_text);
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTextColor(tabTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        textView.setAllCaps(tabTextAllCaps);
        textView.setPadding(tabTextHorizontalPadding, 0, tabTextHorizontalPadding, 0);
        if (tabTextMinWidth > 0) {
            textView.setMinWidth(tabTextMinWidth);
        }
        if (tabBackground != 0) {
            textView.setBackgroundResource(tabBackground);
        }
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return textView;
    }

    private void scrollToTab(int tabIndex, float positionOffset) {
        View selected = tabStrip.getChildAt(tabIndex);
        if (selected == null) {
            return;
        }
        int target = selected.getLeft() + (int) (positionOffset * selected.getWidth());
        if (titleOffset == -1) {
            target = target + selected.getWidth() / 2 - getWidth() / 2;
        } else if (tabIndex > 0 || positionOffset > 0) {
            target -= titleOffset;
        }
        scrollTo(target, 0);
    }

    private class InternalPageChangeListener implements ViewPager.OnPageChangeListener {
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

    /** The row of tabs; draws the underline, overline, dividers and the indicator. */
    private static class TabStrip extends LinearLayout {
        int indicatorColor;
        int indicatorThickness;
        int indicatorWidth;
        float indicatorCornerRadius;
        int indicatorGravity;
        boolean indicatorWithoutPadding;
        boolean indicatorInFront;
        int underlineColor;
        int underlineThickness;
        int overlineColor;
        int overlineThickness;
        int dividerColor;
        int dividerThickness;

        private int selectedPosition;
        private float selectionOffset;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        TabStrip(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
        }

        void onPageScrolled(int position, float offset) {
            selectedPosition = position;
            selectionOffset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int height = getHeight();
            if (!indicatorInFront) {
                drawIndicator(canvas, height);
            }
            if (overlineThickness > 0) {
                paint.setColor(overlineColor);
                canvas.drawRect(0, 0, getWidth(), overlineThickness, paint);
            }
            if (underlineThickness > 0) {
                paint.setColor(underlineColor);
                canvas.drawRect(0, height - underlineThickness, getWidth(), height, paint);
            }
            if (dividerThickness > 0) {
                paint.setColor(dividerColor);
                int pad = height / 4;
                for (int i = 0; i < getChildCount() - 1; i++) {
                    View child = getChildAt(i);
                    canvas.drawRect(child.getRight(), pad, child.getRight() + dividerThickness, height - pad, paint);
                }
            }
            if (indicatorInFront) {
                drawIndicator(canvas, height);
            }
        }

        private float[] edges(View tab) {
            float left = tab.getLeft();
            float right = tab.getRight();
            if (indicatorWithoutPadding && tab instanceof TextView) {
                left += tab.getPaddingLeft();
                right -= tab.getPaddingRight();
            }
            return new float[]{left, right};
        }

        private void drawIndicator(Canvas canvas, int height) {
            View selected = getChildAt(selectedPosition);
            if (selected == null || indicatorThickness <= 0) {
                return;
            }
            float[] e = edges(selected);
            float left = e[0];
            float right = e[1];
            View next = getChildAt(selectedPosition + 1);
            if (selectionOffset > 0f && next != null) {
                float[] n = edges(next);
                left = selectionOffset * n[0] + (1f - selectionOffset) * left;
                right = selectionOffset * n[1] + (1f - selectionOffset) * right;
            }
            if (indicatorWidth > 0) {
                float center = (left + right) / 2f;
                left = center - indicatorWidth / 2f;
                right = center + indicatorWidth / 2f;
            }
            float top;
            switch (indicatorGravity) {
                case 1: // top
                    top = 0;
                    break;
                case 2: // center
                    top = (height - indicatorThickness) / 2f;
                    break;
                default: // bottom
                    top = height - indicatorThickness;
                    break;
            }
            paint.setColor(indicatorColor);
            rect.set(left, top, right, top + indicatorThickness);
            canvas.drawRoundRect(rect, indicatorCornerRadius, indicatorCornerRadius, paint);
        }
    }
}
