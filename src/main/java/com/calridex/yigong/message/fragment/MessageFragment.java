/*
 * Shows the message tab: a pull-to-refresh list of MessageInfo rows filled by
 * MessageListPresenter, with the unread count mirrored into the title and the adapter. The
 * overrides are the hooks of BaseRefreshFragment, and the presenter answers through the View
 * methods refreshData, loadMoreData, refreshError, setMessageUnreadCout and the two mark-read
 * callbacks. unreadCount is the one piece of state the fragment keeps itself. Each change to it
 * goes through setMessageUnreadCout, so the title and the adapter stay in step. A MessageEvent
 * reloads everything, and a MarkReadEvent carries a row position that becomes a mark-read request.
 */
package com.calridex.yigong.message.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calridex.yigong.common.base.BaseRefreshFragment;
import com.calridex.yigong.message.R;
import com.calridex.yigong.message.adapter.MessageListAdapter;
import com.calridex.yigong.message.event.MarkReadEvent;
import com.calridex.yigong.message.event.MessageEvent;
import com.calridex.yigong.message.mvp.contract.MessageListContract;
import com.calridex.yigong.message.mvp.model.MessageListModel;
import com.calridex.yigong.message.mvp.presenter.MessageListPresenter;
import com.calridex.yigong.middleware.entity.message.MessageInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The message tab of the main screen (handed out by "/message/main"): the notice list with the
 * unread count in its title and top row, and "全部已读" to mark every notice read.
 */
public class MessageFragment extends BaseRefreshFragment<MessageListModel, MessageListContract.View<MessageInfo>,
        MessageListPresenter, MessageInfo> implements MessageListContract.View<MessageInfo> {

    private RecyclerView recyclerView;
    private TextView title;
    private MessageListAdapter adapter;
    /**
     * The last count shown, never negative; markReadSuccess lowers it by one locally instead of
     * asking the server again.
     */
    private int unreadCount = 0;

    public static Fragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public int onBindLayout() {
        return R.layout.message_fra_layout;
    }

    @Override
    public void initData() {
        // The tab draws its own title bar.
        setEnableToolbar(false);
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        title = rootView.findViewById(R.id.title);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MessageListAdapter(mActivity, true);
        recyclerView.setAdapter(adapter);
        // This only sends the request; the list and the title change later, through the view
        // callbacks below.
        rootView.findViewById(R.id.btnMarkAllRead).setOnClickListener(v -> presenter.messageMarkAllRead());
    }

    @Override
    public void setData() {
        presenter.refreshData();
    }

    @Override
    public MessageListPresenter initPresenter() {
        return new MessageListPresenter(mActivity);
    }

    @Override
    protected int onBindRreshLayout() {
        return R.id.refreshLayout;
    }

    @Override
    public String getToolbarTitle() {
        return "消息";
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
    public void setMessageUnreadCout(int count) {
        // Clamped at 0 so that a stale decrement or a negative server value cannot show a negative
        // count: with the count at 0, a further markReadSuccess passes -1 and max(0, -1) keeps 0.
        unreadCount = Math.max(0, count);
        adapter.setMessageUnreadCount(unreadCount);
        // With 3 unread the title reads 消息(3); at 0 the plain 消息 is shown.
        title.setText(unreadCount > 0 ? "消息(" + unreadCount + ")" : "消息");
    }

    @Override
    public void markReadSuccess(int position) {
        // Lowers the local count by one without reloading the list or the count from the server.
        setMessageUnreadCout(unreadCount - 1);
    }

    @Override
    public void markAllReadSuccess() {
        // The server now holds every notice as read: reload the list and the count from it.
        presenter.refreshData();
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
        // An automatic load is handled the same way as a pull-to-refresh.
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MessageEvent event) {
        // Any message event reloads the list and the count; the event's content is not read.
        presenter.refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(MarkReadEvent event) {
        List<MessageInfo> list = adapter.getDataList();
        // The position comes from the event and can be stale if a refresh shrank the list, so it
        // is range-checked and dropped silently when out of range; with 5 rows, position 5 is
        // ignored.
        if (event.getPosition() >= 0 && event.getPosition() < list.size()) {
            // Sends the id of the row at that position, together with the position itself.
            presenter.messageMarkRead(list.get(event.getPosition()).getId(), event.getPosition());
        }
    }
}
