/*
 * Shows a list of orders. Each row holds an order header, a nested list of the order's product
 * lines, totals, and a set of action buttons chosen from the order's state. onBindData fills a
 * recycled row and tags every action view with that row's OrderInfo, and the click handlers in
 * CustomViewHolder read the order back from the tag rather than from the adapter position. Cancel,
 * remind and confirm are not carried out here. They are posted as OperateEvent on the default
 * EventBus together with the constructor's state value. Navigation is posted as a NavEvent,
 * payment opens a routed screen, and logistics starts DeliveryActivity.
 */
package com.calridex.yigong.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.event.NavEvent;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.type.OrderState;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.activity.DeliveryActivity;
import com.calridex.yigong.order.event.OperateEvent;

import org.greenrobot.eventbus.EventBus;

public class OrderListAdapter extends BaseAdapter<OrderInfo, OrderListAdapter.CustomViewHolder> {
    /**
     * Passed unchanged into every OperateEvent and NavEvent posted from this list. It is set only
     * by the constructor.
     */
    private int state=1;
    /**
     * Forwarded to the payment screen by btnPay. If setPlatform is never called before a click, 1
     * is sent.
     */
    private int platform=1;

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public OrderListAdapter(Context context, int state) {
        super(context);
        this.state=state;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.order_list_fra_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View itemView) {
        return new CustomViewHolder(itemView);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, OrderInfo data, int position) {
        // A new layout manager and product adapter are created on every bind, so a recycled row
        // never shows the previous order's lines.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OrderListProductAdapter adapter=new OrderListProductAdapter(mContext,data.getLines());
        holder.recyclerView.setAdapter(adapter);
        if (position==getDataList().size()-1){ //只有最后一项显示底部分隔线
            holder.line.setVisibility(View.VISIBLE);
        }else{
            holder.line.setVisibility(View.GONE);
        }
        // The type check is null-safe and case-sensitive. Only exactly "Maintenance" gets the
        // maintenance icon and prefix; null or any other value falls to the normal-order branch.
        if (data.getType()!=null && data.getType().equals("Maintenance")){
            Drawable drawable= mContext.getDrawable(R.mipmap.order_maintenance);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set here
            // to its minimum size. Without this the bounds stay empty and the icon does not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.orderNo.setCompoundDrawables(drawable,null,null,null);
            holder.orderNo.setText("维修    "+data.getCode());
        }else {
            Drawable drawable= mContext.getDrawable(R.mipmap.order_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.orderNo.setCompoundDrawables(drawable,null,null,null);
            holder.orderNo.setText("订单    "+data.getCode());
        }
        holder.totalNum.setText("(共"+data.getGoodsQty()+"件)");
        holder.totalAmount.setText(DisplayUtil.changTVsize(data.getGoodsAmount()));
        holder.totalPay.setText(DisplayUtil.changTVsize(data.getPayableAmount()));
        holder.orderState.setText(OrderState.getName(data.getState()));
        try {
            // valueOf throws for a null state (toUpperCase on null) or for a name with no matching
            // constant, and both cases land in the catch, which hides all five buttons. For
            // example, state "shipped" becomes SHIPPED and shows delivery and confirm.
            switch (OrderState.valueOf(data.getState().toUpperCase())){
                // Every branch sets all five button visibilities because the holder is reused and
                // would otherwise keep the previous order's buttons. btnTel and btnNav are never
                // hidden here.
                case WAITING: //待付款
                    holder.btnCancel.setVisibility(View.VISIBLE);
                    holder.btnPay.setVisibility(View.VISIBLE);
                    holder.btnDelivery.setVisibility(View.GONE);
                    holder.btnRemind.setVisibility(View.GONE);
                    holder.btnConfirm.setVisibility(View.GONE);
                    break;
                case PAID: //已付款
                case OUTBOUND: //配货中
                case OUTBOUNDFAILED:
                    holder.btnCancel.setVisibility(View.VISIBLE);
                    holder.btnPay.setVisibility(View.GONE);
                    holder.btnDelivery.setVisibility(View.GONE);
                    holder.btnRemind.setVisibility(View.VISIBLE);
                    holder.btnConfirm.setVisibility(View.GONE);
                    break;
                case SHIPPED: //卖家已发货
                    holder.btnCancel.setVisibility(View.GONE);
                    holder.btnPay.setVisibility(View.GONE);
                    holder.btnDelivery.setVisibility(View.VISIBLE);
                    holder.btnRemind.setVisibility(View.GONE);
                    holder.btnConfirm.setVisibility(View.VISIBLE);
                    break;
                case COMPLETED: //已完成
                case RECEIVED: //确认收货
                    holder.btnCancel.setVisibility(View.GONE);
                    holder.btnPay.setVisibility(View.GONE);
                    holder.btnDelivery.setVisibility(View.VISIBLE);
                    holder.btnRemind.setVisibility(View.GONE);
                    holder.btnConfirm.setVisibility(View.GONE);
                    break;
                // Constants not listed above show none of the five buttons.
                default:
                    holder.btnCancel.setVisibility(View.GONE);
                    holder.btnPay.setVisibility(View.GONE);
                    holder.btnDelivery.setVisibility(View.GONE);
                    holder.btnRemind.setVisibility(View.GONE);
                    holder.btnConfirm.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.btnCancel.setVisibility(View.GONE);
            holder.btnPay.setVisibility(View.GONE);
            holder.btnDelivery.setVisibility(View.GONE);
            holder.btnRemind.setVisibility(View.GONE);
            holder.btnConfirm.setVisibility(View.GONE);
        }
        // Tags are reset on every bind, so each click handler reads the order this row currently
        // shows, not the one the holder was first bound to.
        holder.btnCancel.setTag(data);
        holder.btnPay.setTag(data);
        holder.btnRemind.setTag(data);
        holder.btnDelivery.setTag(data);
        holder.btnConfirm.setTag(data);
        holder.btnTel.setTag(data);
        holder.btnNav.setTag(data);

        // Touches on the nested product list are handed to the row's own view and its result is
        // returned. A tap over the products therefore acts as a tap on the row instead of being
        // consumed by the inner list.
        holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
    }
    /**
     * Inner, non-static class, so its click handlers can use the adapter's mContext, state and
     * platform.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderNo)
        TextView orderNo;
        @BindView(R.id.orderState)
        TextView orderState;
        @BindView(R.id.totalNum)
        TextView totalNum;
        @BindView(R.id.totalAmount)
        TextView totalAmount;
        @BindView(R.id.totalPay)
        TextView totalPay;
        @BindView(R.id.btnCancel)
        TextView btnCancel;
        @BindView(R.id.btnPay)
        TextView btnPay;
        @BindView(R.id.btnRemind)
        TextView btnRemind;
        @BindView(R.id.btnDelivery)
        TextView btnDelivery;
        @BindView(R.id.btnConfirm)
        TextView btnConfirm;
        @BindView(R.id.btnTel)
        ConstraintLayout btnTel;
        @BindView(R.id.btnNav)
        ConstraintLayout btnNav;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.line)
        View line;
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            // Creates the binding that fills the annotated fields and routes clicks on the seven
            // action views to the methods below. It throws if any bound id is missing from
            // itemView.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.btnTel)
        public void btnTel(View view){
            OrderInfo orderInfo= (OrderInfo) view.getTag();
            // The call is placed only when the order, its seller and a non-empty cellphone all
            // exist. Otherwise a toast is shown.
            if (orderInfo!=null && orderInfo.getSeller()!=null && !TextUtils.isEmpty(orderInfo.getSeller().getCellphone())){
                //拨打电话
                AppUtil.callPhone(mContext,orderInfo.getSeller().getCellphone());
            }else{
                ToastUtil.showToast("暂无联系方式");
            }
        }

        @OnClick(R.id.btnNav)
        public void btnNav(View view){
            OrderInfo orderInfo= (OrderInfo) view.getTag();
            // Each link in the chain of order, seller, address and location is null-checked, and
            // only a non-empty location triggers the NavEvent. The city name may still be null.
            if (orderInfo!=null && orderInfo.getSeller()!=null && orderInfo.getSeller().getAddress()!=null && !TextUtils.isEmpty(orderInfo.getSeller().getAddress().getLocation())){
                EventBus.getDefault().post(new NavEvent(orderInfo.getSeller().getAddress().getLocation(),orderInfo.getSeller().getAddress().getCityName(),state)); //地图导航
            }else{
                ToastUtil.showToast("暂无卖家信息，无法导航");
            }
        }

        @OnClick(R.id.btnCancel)
        public void btnCancel(View view){ //取消
            OrderInfo orderInfo= (OrderInfo) view.getTag();
            if (orderInfo!=null && orderInfo.getId()!=null){
                // Action code 1 is sent from cancel, 3 from remind and 2 from confirm, so
                // subscribers tell them apart by this number. Nothing happens when the id is
                // missing.
                EventBus.getDefault().post(new OperateEvent(1,orderInfo.getId(),state));
            }
        }

        @OnClick(R.id.btnPay)
        public void btnPay(View view){ //跳转支付
            OrderInfo orderInfo= (OrderInfo) view.getTag();
            if (orderInfo!=null && orderInfo.getId()!=null){
                // Opens the payment screen by route path, passing the order id, this adapter's
                // platform and a flag set to true.
                ARouter.getInstance().build("/cart/pay/info/activity")
                        .withString("data", orderInfo.getId())
                        .withInt("platform", platform)
                        .withBoolean("orderFlag",true)
                        .navigation();
            }
        }

        @OnClick(R.id.btnRemind)
        public void btnRemind(View view){ //提醒发货
            OrderInfo orderInfo= (OrderInfo) view.getTag();
            if (orderInfo!=null && orderInfo.getId()!=null){
                EventBus.getDefault().post(new OperateEvent(3,orderInfo.getId(),state));
            }
        }

        @OnClick(R.id.btnDelivery)
        public void btnDelivery(View view){ //查看物流
            OrderInfo orderInfo= (OrderInfo) view.getTag();
            // Only the presence of logistics information is checked. The whole object is put into
            // the intent as the data extra.
            if (orderInfo!=null && orderInfo.getLogisticsInformation()!=null){
                //跳转物流页面
                Intent intent=new Intent(mContext, DeliveryActivity.class);
                intent.putExtra("data",orderInfo.getLogisticsInformation());
                mContext.startActivity(intent);
            }else{
                ToastUtil.showToast("暂无物流信息");
            }
        }

        @OnClick(R.id.btnConfirm)
        public void btnConfirm(View view){ //确认收货
            OrderInfo orderInfo= (OrderInfo) view.getTag();
            if (orderInfo!=null && orderInfo.getId()!=null){
                EventBus.getDefault().post(new OperateEvent(2,orderInfo.getId(),state));
            }
        }

    }
}
