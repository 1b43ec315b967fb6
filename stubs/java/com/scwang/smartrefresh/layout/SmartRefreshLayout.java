/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry here serves. A vertical container around one content view (usually a RecyclerView):
 * pulling down while the list is at its top starts a refresh (OnRefreshListener); reaching the end
 * of the list (scrolling to the bottom, or pulling up there) starts a load-more (OnLoadMoreListener).
 * finishRefresh / finishLoadMore end them; finishLoadMoreWithNoMoreData shows "no more data" and
 * stops load-more until the next finishRefresh. A small text header and footer show the state.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * This stub is a LinearLayout that adds plain TextViews above and below the single content view.
 * It only moves the content by translation while dragging. The library's layout extends ViewGroup
 * and lays out its own header and footer views.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int threshold;
    private TextView header;
    private TextView footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = STATE_NONE;
    private float downY;
    private int dragDirection; // 1 = pulling down, -1 = pulling up, 0 = none
    private float dragOffset;

    private final RecyclerView.OnScrollListener endListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    private void setUpChildren() {
        if (getChildCount() == 0) {
            return;
        }
        content = getChildAt(0);
        content.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        header = makeText();
        footer = makeText();
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = findList(content);
        if (list != null) {
            list.addOnScrollListener(endListener);
        }
    }

    private TextView makeText() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        int pad = threshold / 4;
        text.setPadding(0, pad, 0, pad);
        text.setVisibility(GONE);
        return text;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View scrollTarget() {
        RecyclerView list = content == null ? null : findList(content);
        return list != null ? list : content;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == STATE_NONE && loadMoreListener != null;
    }

    // ---- touch: pull down at the top, pull up at the end ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = scrollTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                dragOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_NONE || target == null) {
                    break;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
                    dragDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && canLoadMore() && !target.canScrollVertically(1)) {
                    dragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    float dy = ev.getY() - downY;
                    View target = scrollTarget();
                    if (dy > touchSlop && enableRefresh && state == STATE_NONE
                            && (target == null || !target.canScrollVertically(-1))) {
                        dragDirection = 1;
                    } else if (dy < -touchSlop && canLoadMore()
                            && (target == null || !target.canScrollVertically(1))) {
                        dragDirection = -1;
                    }
                }
                if (dragDirection != 0) {
                    dragOffset = (ev.getY() - downY) / 2;
                    if (dragDirection > 0) {
                        dragOffset = Math.max(0, dragOffset);
                        showHeader(dragOffset >= threshold ? "释放立即刷新" : "下拉可以刷新");
                    } else {
                        dragOffset = Math.min(0, dragOffset);
                        showFooter(-dragOffset >= threshold ? "释放立即加载" : "上拉加载更多");
                    }
                    if (content != null) {
                        content.setTranslationY(dragOffset);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(dragOffset) >= threshold;
                int direction = dragDirection;
                dragDirection = 0;
                dragOffset = 0;
                if (released && direction > 0) {
                    startRefresh();
                } else if (released && direction < 0) {
                    startLoadMore();
                } else {
                    updateIdleViews();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    // ---- states ----

    private void startRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return;
        }
        state = STATE_REFRESHING;
        showHeader("正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        state = STATE_LOADING;
        showFooter("正在加载...");
        loadMoreListener.onLoadMore(this);
    }

    private void showHeader(String text) {
        if (header != null) {
            header.setText(text);
            header.setVisibility(VISIBLE);
        }
    }

    private void showFooter(String text) {
        if (footer != null) {
            footer.setText(text);
            footer.setVisibility(VISIBLE);
        }
    }

    private void updateIdleViews() {
        if (header != null && state != STATE_REFRESHING) {
            header.setVisibility(GONE);
        }
        if (footer != null && state != STATE_LOADING) {
            if (noMoreData && enableLoadMore) {
                showFooter("没有更多数据了");
            } else {
                footer.setVisibility(GONE);
            }
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        updateIdleViews();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        noMoreData = false;
        updateIdleViews();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        updateIdleViews();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
        }
        noMoreData = true;
        updateIdleViews();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        // In this stub, autoRefresh just posts startRefresh once, with no delay and no header
        // animation. The library animates the header open before the refresh listener runs.
        handler.post(this::startRefresh);
        return true;
    }
}
