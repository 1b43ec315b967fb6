/*
 * Drives a message list in a RecyclerView. Row 0 is always a header showing the unread count.
 * After it comes either a single error row, a single empty-state row, or one row per MessageInfo.
 * Callers supply data through refresh and addAll, switch to the error row with setState(0), and
 * set the header count with setMessageUnreadCount. getItemCount and getItemViewType both read
 * state and dataList, so they must stay in agreement. Tapping a row opens a screen chosen from the
 * message link through ARouter and posts a MarkReadEvent on EventBus. The error row and the
 * header's back button post their own EventBus events.
 */
package com.calridex.yigong.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.util.DataUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.message.R;
import com.calridex.yigong.message.event.MarkReadEvent;
import com.calridex.yigong.message.event.MessageActivityCloseEvent;
import com.calridex.yigong.message.event.MessageEvent;
import com.calridex.yigong.middleware.entity.message.MessageContent;
import com.calridex.yigong.middleware.entity.message.MessageInfo;
import com.calridex.yigong.middleware.entity.order.AfterSaleInfo;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.type.MessageContentType;
import com.calridex.yigong.middleware.type.MessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * 0 means show the error row after the header; any other value shows data or the empty-state
     * row. Starts at 1, and refresh sets it back to 1.
     */
    private int state = 1;

    /**
     * Displayed as-is in the header. It is not counted from dataList and is not lowered when a row
     * is marked read.
     */
    private int messageUnreadCount = 0;

    /**
     * True hides the header's back button. False shows it and makes the pending screen open with
     * platform 2 instead of 1.
     */
    private boolean mainFlag = true;

    /**
     * Never reassigned. refresh and addAll change this list in place, and getDataList hands out
     * this same instance.
     */
    private List<MessageInfo> dataList = new ArrayList<>();

    public MessageListAdapter(Context context, boolean mainFlag){
        this.context = context;
        this.mainFlag = mainFlag;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.message_fra_error_layout, parent, false);
            return new ErrorViewHolder(view);
        }else if(viewType == 1){
            View view = LayoutInflater.from(context).inflate(R.layout.message_fra_top_layout, parent, false);
            return new TopViewHolder(view);
        }else if(viewType == 3){
            View view = LayoutInflater.from(context).inflate(R.layout.message_fra_no_data_layout, parent, false);
            return new NodataViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.message_fra_item_layout, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 0 needs no binding, because the error row's only behaviour is its click.
        if(getItemViewType(position) == 0){

        }else if(getItemViewType(position) == 1){
            TopViewHolder topHolder = (TopViewHolder) holder;
            topHolder.msgCount.setText(messageUnreadCount+"条未读消息");
            if(mainFlag) {
                topHolder.gotoBack.setVisibility(View.GONE);
            }else{
                topHolder.gotoBack.setVisibility(View.VISIBLE);
            }
        }else if(getItemViewType(position) == 2) {
            // Position 0 is the header, so message rows are offset by one: position 3 shows
            // dataList.get(2).
            MessageInfo info = dataList.get(position - 1);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.msgDate.setText(info.getCreatedDate() == null ? "" : info.getCreatedDate());
            itemHolder.msgTypeName.setText(MessageType.getName(info.getType()));
            switch (MessageType.valueOf(info.getType())){
                case System:
                    itemHolder.msgTypeIcon.setImageResource(R.mipmap.message_system);
                    break;
                case Sale:
                    itemHolder.msgTypeIcon.setImageResource(R.mipmap.message_store);
                    break;
                case Transaction:
                    itemHolder.msgTypeIcon.setImageResource(R.mipmap.message_business);
                    break;
                // Any message type without its own icon falls back to the system icon.
                default:
                    itemHolder.msgTypeIcon.setImageResource(R.mipmap.message_system);
                    break;
            }

            MessageContent content = info.getContent();
            // Only Text content shows its body, or an empty string if the body is null. Null
            // content or any other content type shows the placeholder text.
            if(content!=null && MessageContentType.Text.getType().equals(content.getType())){
                switch (MessageContentType.valueOf(content.getType())){
                    case Text:
                        itemHolder.msgContent.setText(content.getBody() != null ? content.getBody() : "");
                        break;
                    default:
                        itemHolder.msgContent.setText("暂无内容");
                        break;
                }
            }else{
                itemHolder.msgContent.setText("暂无内容");
            }

            if(info.isReadFlag()){
                itemHolder.unreadFlag.setVisibility(View.GONE);
            }else{
                itemHolder.unreadFlag.setVisibility(View.VISIBLE);
            }

            // A new listener is set on every bind, replacing the one from the row's previous
            // position. It captures this bind's info and position.
            itemHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (info!=null && !TextUtils.isEmpty(info.getLink())) {
                        // Links are matched by substring, in this order, and the first match wins.
                        // The order matters: a "postsale" link also contains "sale", so it must be
                        // tested before the "sale" branch, otherwise it would open the store order
                        // screen.
                        if (info.getLink().contains("purchase-order")) {
                            // DataUtil.URLRequest parses the link's parameters into a map. Only id
                            // is copied into a fresh OrderInfo for the detail screen.
                            Map<String, String> map = DataUtil.URLRequest(info.getLink());
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setId(map.get("id"));
                            ARouter.getInstance().build("/order/detail/activity").withSerializable("data", orderInfo).navigation();
                        } else if (info.getLink().contains("profile")) {
                            // For owners, a profile link opens nothing, but the message is still
                            // marked read below.
                            if (!SPUtils.isOwner(context)) { //维修员
                                ARouter.getInstance().build("/repairman/user/info/activity").navigation();
                            }
                        } else if (info.getLink().contains("residence")) {
                            if (!SPUtils.isOwner(context)) { //维修员
                                Map<String, String> map = DataUtil.URLRequest(info.getLink());
                                ARouter.getInstance().build("/repairman/local/change/activity").withString("id", map.get("id")).withBoolean("messageFlag", true).navigation();
                            }
                        } else if (info.getLink().contains("coupon")) {
                            ARouter.getInstance().build("/coupon/list/activity").navigation();
                        } else if (info.getLink().contains("postsale")) {
                            Map<String, String> map = DataUtil.URLRequest(info.getLink());
                            AfterSaleInfo afterSaleInfo = new AfterSaleInfo();
                            afterSaleInfo.setId(map.get("id"));
                            afterSaleInfo.setType(map.get("type"));
                            ARouter.getInstance().build("/order/after/sale/detail/activity").withSerializable("data",afterSaleInfo).navigation();
                        } else if (info.getLink().contains("funds")) {
                            ARouter.getInstance().build("/balance/list/activity").navigation();
                        } else if (info.getLink().contains("pending")) {
                            ARouter.getInstance().build("/freeze/list/activity").withInt("platform",mainFlag?1:2).navigation();
                        } else if (info.getLink().contains("maintenance")) {
                            Map<String, String> map = DataUtil.URLRequest(info.getLink());
                            // Both roles fall back to their order list when the link has no id or
                            // an empty one.
                            if (!SPUtils.isOwner(context)) { //维修员
                                if (!TextUtils.isEmpty(map.get("id"))) {
                                    ARouter.getInstance().build("/repairman/order/detail").withString("data", map.get("id")).navigation();
                                } else {
                                    ARouter.getInstance().build("/repairman/order/list").navigation();
                                }
                            } else { //业主
                                if (!TextUtils.isEmpty(map.get("id"))) {
                                    ARouter.getInstance().build("/owner/order/detail").withString("data", map.get("id")).navigation();
                                } else {
                                    ARouter.getInstance().build("/owner/order/list").navigation();
                                }
                            }
                        } else if (info.getLink().contains("sale")) {
                            Map<String, String> map = DataUtil.URLRequest(info.getLink());
                            OrderInfo orderInfo = new OrderInfo();
                            orderInfo.setId(map.get("id"));
                            ARouter.getInstance().build("/store/order/detail/activity").withSerializable("data", orderInfo).navigation();
                        }
                    }

                    // The event carries the dataList index (position minus one). It is posted only
                    // on the unread-to-read change, so repeated taps post it once. A message with
                    // no link is still marked read.
                    if(!info.isReadFlag()){
                        EventBus.getDefault().post(new MarkReadEvent(position - 1));
                    }

                    // The flag is also set locally, and the full refresh rebinds every row, which
                    // hides this row's unread dot at once.
                    info.setReadFlag(true);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return 1;
        }else{
            if(state == 0) {
                return 0;
            }else{
                if(dataList == null || dataList.size() == 0) {
                    return 3;
                }else {
                    return 2;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if(state == 0) {
            return 2;
        }else{
            if(dataList == null || dataList.size() == 0) {
                return 2;
            }else {
                return dataList.size() + 1;
            }
        }
    }

    /**
     * Appends for paging. A null or empty list is ignored and no refresh is triggered. state is
     * left unchanged, so appended items stay hidden while state is 0.
     */
    public void addAll(List<MessageInfo> dataList){
        if(dataList ==null || dataList.size()<=0){

        }else{
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents and leaves error mode. A null or empty list leaves dataList empty,
     * which shows the empty-state row.
     */
    public void refresh(List<MessageInfo> dataList) {
        state = 1;
        this.dataList.clear();
        if(dataList ==null || dataList.size()<=0){

        }else{
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Pass 0 to show the error row in place of the data. Any other value, or the next refresh,
     * shows the list again.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public void setMessageUnreadCount(int messageUnreadCount) {
        this.messageUnreadCount = messageUnreadCount;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. Changes made through it appear only after one of the
     * notifying methods runs.
     */
    public List<MessageInfo> getDataList() {
        return dataList;
    }

    /**
     * Tapping the error row only posts a MessageEvent on the default EventBus. The adapter changes
     * no state itself.
     */
    class ErrorViewHolder extends RecyclerView.ViewHolder{
        public ErrorViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.errorData)
        public void errorData(View view){
            EventBus.getDefault().post(new MessageEvent());
        }
    }

    /**
     * The empty-state row has no bound views or clicks, so it skips ButterKnife.bind.
     */
    class NodataViewHolder extends RecyclerView.ViewHolder{
        public NodataViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The back icon posts a MessageActivityCloseEvent. Whether it is visible is decided in
     * onBindViewHolder from mainFlag.
     */
    class TopViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.msgCount)
        TextView msgCount;

        @BindView(R.id.gotoBack)
        ImageView gotoBack;
        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.gotoBack)
        public void gotoBack(View view){
            EventBus.getDefault().post(new MessageActivityCloseEvent());
        }
    }

    /**
     * The fields below are filled by ButterKnife.bind in the constructor, so they can be used from
     * onBindViewHolder onward.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.contentLayout)
        ConstraintLayout contentLayout;

        @BindView(R.id.msgTypeName)
        TextView msgTypeName;

        @BindView(R.id.msgDate)
        TextView msgDate;

        @BindView(R.id.msgContent)
        TextView msgContent;

        @BindView(R.id.msgTypeIcon)
        ImageView msgTypeIcon;

        @BindView(R.id.unreadFlag)
        View unreadFlag;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
