package com.calridex.yigong.message.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseRefreshActivity;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.message.R;
import com.calridex.yigong.message.R2;
import com.calridex.yigong.message.adapter.MessageListAdapter;
import com.calridex.yigong.message.event.MarkReadEvent;
import com.calridex.yigong.message.event.MessageActivityCloseEvent;
import com.calridex.yigong.message.event.MessageEvent;
import com.calridex.yigong.message.mvp.contract.MessageListContract;
import com.calridex.yigong.message.mvp.model.MessageListModel;
import com.calridex.yigong.message.mvp.presenter.MessageListPresenter;
import com.calridex.yigong.middleware.entity.message.MessageInfo;
import com.calridex.yigong.middleware.event.MessageUnreadCountRefreshEvent;
import com.calridex.yigong.middleware.event.MsgCountEvent;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message list with its own title bar. The bar fades in as the first item scrolls away, and the
 * unread count is shown in the title.
 */
@Route(path = "/message/activity")
public class MessageListActivity extends BaseRefreshActivity<MessageListModel, MessageListContract.View<MessageInfo>,
        MessageListPresenter, MessageInfo> implements MessageListContract.View<MessageInfo> {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.statusLayout)
    View statusLayout;
    @BindView(R2.id.bgLayout)
    ImageView bgLayout;
    @BindView(R2.id.titleLayout)
    ConstraintLayout titleLayout;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.btnBack)
    ImageView btnBack;

    private MessageListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Height of the first item, measured once on the first scroll where a child is laid out. It
     * stays 0 until then.
     */
    private int firstItemHeight = 0;
    private int moveY = 0;
    private int unreadCount = 0;

    @Override
    public MessageListPresenter injectPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.message_list_act_layout;
    }

    @Override
    public void initData() {
        // The base toolbar is turned off because this screen draws its own title bar, which the
        // scroll listener fades.
        setEnableToolbar(false);
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // Load-more is off, so the list is only ever refreshed in full.
        refreshLayout.setEnableLoadMore(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter(this, false);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildAt(0) is the first visible child, not necessarily item 0. The cached
                // height is whichever item was on top at the first measurement.
                View firstView = layoutManager.getChildAt(0);
                if (firstItemHeight == 0 && firstView != null) {
                    firstItemHeight = firstView.getHeight();
                }

                moveY += dy;

                // Moves the background image up by the scroll distance, so it scrolls along with
                // the list.
                bgLayout.setY(-recyclerView.computeVerticalScrollOffset());

                // Fade the title bar in while the first item scrolls out of view
                if (recyclerView.computeVerticalScrollOffset() < firstItemHeight) {
                    // Alpha is offset/height, rounded to 2 decimals, then scaled to 0–255. For
                    // example, offset 120 and height 400 give 0.30 × 255 = 76.5, which becomes 76.
                    // While firstItemHeight is 0, a non-negative offset is never below it, so the
                    // division is not reached.
                    int alpha = new BigDecimal(recyclerView.computeVerticalScrollOffset())
                            .divide(new BigDecimal(firstItemHeight), 2, BigDecimal.ROUND_HALF_DOWN)
                            .multiply(new BigDecimal(255))
                            .intValue();
                    if (alpha > 255) {
                        alpha = 255;
                    }
                    titleLayout.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    title.setVisibility(View.GONE);
                    btnBack.setVisibility(View.GONE);
                } else {
                    // Once the first item is fully out of view, the bar is opaque white and the
                    // title and back button show.
                    titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    title.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R2.id.btnBack)
    public void btnBack(View v) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MessageActivityCloseEvent event) {
        finish();
    }

    @Override
    public void setData() {
        presenter.refreshData();
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshData(List<MessageInfo> list) {
        adapter.refresh(list);
    }

    @Override
    public void loadMoreData(List<MessageInfo> list) {
        adapter.addAll(list);
    }

    @Override
    public void refreshError() {
        adapter.setState(0);
    }

    @Override
    public void markAllReadSuccess() {

    }

    @Override
    public void setMessageUnreadCout(int count) {
        // The count goes out on the bus. This activity's own MsgCountEvent handler picks it up and
        // updates the adapter and title.
        EventBus.getDefault().post(new MsgCountEvent(count));
    }

    @Override
    public void markReadSuccess(int position) {
        EventBus.getDefault().post(new MessageUnreadCountRefreshEvent());
        EventBus.getDefault().post(new MsgCountEvent(Math.max(0, unreadCount - 1)));
    }

    @Override
    public void onRefreshEvent() {
        presenter.refreshData();
    }

    @Override
    public void onLoadMoreEvent() {
        presenter.loadMoreData();
    }

    @Override
    public void onAutoLoadEvent() {
        // Because load-more is disabled, an auto-load event does a full refresh.
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MessageEvent event) {
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MsgCountEvent event) {
        unreadCount = event.getCount();
        adapter.setMessageUnreadCount(event.getCount());
        if (event.getCount() > 0) {
            // The count appears in the title only when it is above zero. Zero or negative shows
            // plain "消息".
            title.setText("消息(" + event.getCount() + ")");
        } else {
            title.setText("消息");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MarkReadEvent event) {
        // The event position indexes the adapter's current list. It must still be in range when
        // the event arrives, or get() throws.
        presenter.messageMarkRead(adapter.getDataList().get(event.getPosition()).getId(), event.getPosition());
    }
}
