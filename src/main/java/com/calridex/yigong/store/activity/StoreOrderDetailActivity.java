/*
 * Shows the full detail of one order. initData reads an OrderInfo from the "data" extra, and
 * setData() asks the presenter for that order's detail by id. The presenter answers through
 * setData(OrderDetailResponse), which fills the status, address, remark, goods list, amounts and
 * timestamp rows. That response is kept so btnTel can dial the buyer's phone. A
 * MessageRefreshEvent repeats the request so the page reloads.
 */
package com.calridex.yigong.store.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.event.MessageRefreshEvent;
import com.calridex.yigong.middleware.type.OrderState;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;
import com.calridex.yigong.store.adapter.StoreOrderDetailProductAdapter;
import com.calridex.yigong.store.mvp.contract.StoreOrderDetailContract;
import com.calridex.yigong.store.mvp.model.StoreOrderDetailModel;
import com.calridex.yigong.store.mvp.presenter.StoreOrderDetailPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter by this path, and expects a serialized OrderInfo under the "data" extra.
 */
@Route(path = "/store/order/detail/activity")
public class StoreOrderDetailActivity extends BaseMvpActivity<StoreOrderDetailModel, StoreOrderDetailContract.View, StoreOrderDetailPresenter> implements StoreOrderDetailContract.View {
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.orderState)
    TextView orderState;
    @BindView(R2.id.message)
    TextView message;
    @BindView(R2.id.messageLayout)
    ConstraintLayout messageLayout;
    @BindView(R2.id.receiName)
    TextView receiName;
    @BindView(R2.id.receiTel)
    TextView receiTel;
    @BindView(R2.id.receiAddress)
    TextView receiAddress;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.totalNum)
    TextView totalNum;
    @BindView(R2.id.totalAmount)
    TextView totalAmount;
    @BindView(R2.id.totalPay)
    TextView totalPay;
    @BindView(R2.id.orderNo)
    TextView orderNo;
    @BindView(R2.id.payWay)
    TextView payWay;
    @BindView(R2.id.submitTime)
    TextView submitTime;
    @BindView(R2.id.payTime)
    TextView payTime;
    @BindView(R2.id.deliveryTime)
    TextView deliveryTime;
    @BindView(R2.id.receiTime)
    TextView receiTime;
    @BindView(R2.id.operateLayout)
    LinearLayout operateLayout;
    @BindView(R2.id.issueFlag)
    ImageView issueFlag;
    @BindView(R2.id.cancelTime)
    TextView cancelTime;
    @BindView(R2.id.closeTime)
    TextView closeTime;
    @BindView(R2.id.settledTime)
    TextView settledTime;
    @BindView(R2.id.couponAmount)
    TextView couponAmount;
    @BindView(R2.id.couponLayout)
    ConstraintLayout couponLayout;
    /**
     * Null when the "data" extra is missing, and then no detail is ever requested.
     */
    private OrderInfo orderInfo;
    private StoreOrderDetailProductAdapter productAdapter;
    /**
     * Holds the last delivered response; it stays null until the first load, which btnTel checks
     * before dialing.
     */
    private OrderDetailResponse response;

    @Override
    public StoreOrderDetailPresenter injectPresenter() {
        return new StoreOrderDetailPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_order_detail_layout;
    }

    @Override
    public void initData() {
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.bg_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the goods lines arrive in setData(response).
        productAdapter = new StoreOrderDetailProductAdapter(this, null);
        recyclerView.setAdapter(productAdapter);
    }

    @Override
    public void setData() {
        // Skips the request when there is no order or its id is empty, leaving the page unfilled.
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getId())) {
            presenter.getOrderDetail(orderInfo.getId());
        }
    }

    @Override
    public void setData(OrderDetailResponse response) {
        // Stored before the null check, so a null response also clears it and btnTel then shows
        // the toast.
        this.response = response;
        if (response != null) {
            if (response.isSubstituteFlag()) {
                issueFlag.setVisibility(View.VISIBLE);
            } else {
                issueFlag.setVisibility(View.GONE);
            }
            // The label comes from OrderState.getName, while the description below depends on a
            // valid enum name.
            orderState.setText(OrderState.getName(response.getState()));
            try {
                // The raw state is uppercased before the lookup, so "shipped" matches SHIPPED. An
                // unknown name throws IllegalArgumentException and a null state throws
                // NullPointerException on toUpperCase. Both are caught below and show the fallback
                // text.
                switch (OrderState.valueOf(response.getState().toUpperCase())) {
                    case SHIPPED:
                        desc.setText("货物已发出，等待客户收货");
                        break;
                    case WAITING:
                        desc.setText("客户已提交订单，等待客户付款");
                        break;
                    // PAID and OUTBOUND share one description, as do SETTLED and COMPLETED.
                    case PAID:
                    case OUTBOUND:
                        desc.setText("客户已付款，快去发货吧");
                        break;
                    case SETTLED:
                    case COMPLETED:
                        desc.setText("订单已确认完成");
                        break;
                    case CANCELLED:
                        desc.setText("订单交易已取消");
                        break;
                    case RECEIVED:
                        desc.setText("客户如有遇到问题，请及时配合处理");
                        break;
                    case CLOSED:
                        desc.setText("订单已关闭，请客户重新下单");
                        break;
                    case OUTBOUNDFAILED:
                        desc.setText("商品库存不足,请及时补货");
                        break;
                    // Reached by any OrderState constant not listed above.
                    default:
                        desc.setText("订单异常");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                desc.setText("订单异常");
            }
            // A missing address clears all three fields, so text from an earlier load does not
            // remain.
            AddressInfo deliveryAddress = response.getDeliveryAddress();
            if (deliveryAddress != null) {
                receiName.setText(deliveryAddress.getContact() == null ? "" : deliveryAddress.getContact());
                receiTel.setText(deliveryAddress.getPhone() == null ? "" : deliveryAddress.getPhone());
                // Each address part turns null into an empty string, and the parts are joined with
                // no separator in the order province, city, county, street, location.
                receiAddress.setText((deliveryAddress.getProvinceName() == null ? "" : deliveryAddress.getProvinceName()) + (deliveryAddress.getCityName() == null ? "" : deliveryAddress.getCityName()) + (deliveryAddress.getCountyName() == null ? "" : deliveryAddress.getCountyName()) + (deliveryAddress.getStreetName() == null ? "" : deliveryAddress.getStreetName()) + (deliveryAddress.getLocation() == null ? "" : deliveryAddress.getLocation()));
            } else {
                receiName.setText("");
                receiTel.setText("");
                receiAddress.setText("");
            }
            // The remark row is shown only for non-empty text.
            if (!TextUtils.isEmpty(response.getRemark())) {
                messageLayout.setVisibility(View.VISIBLE);
                message.setText(response.getRemark());
            } else {
                messageLayout.setVisibility(View.GONE);
            }
            // Passes this response's goods lines to the product list.
            productAdapter.setDataList(response.getLines());
            totalNum.setText("(共" + response.getGoodsQty() + "件)");
            // Amounts are formatted by DisplayUtil.changTVsize before display.
            totalAmount.setText(DisplayUtil.changTVsize(response.getGoodsAmount()));
            totalPay.setText(DisplayUtil.changTVsize(response.getPayableAmount()));
            // The coupon row appears only for an amount above 0, so 0 or a negative amount hides
            // it.
            if (response.getCouponDeductAmount() > 0) {
                couponLayout.setVisibility(View.VISIBLE);
                couponAmount.setText(DisplayUtil.changTVsize(response.getCouponDeductAmount()));
            } else {
                couponLayout.setVisibility(View.GONE);
            }
            // The match is exact and case-sensitive, so only "Maintenance" gets the repair label;
            // null or any other type gets the regular label.
            if (response.getType() != null && response.getType().equals("Maintenance")) {
                orderNo.setText("维修订单：" + response.getCode());
            } else {
                orderNo.setText("普通订单：" + response.getCode());
            }
            if (!TextUtils.isEmpty(response.getPayChannelName())) {
                payWay.setText("支付方式：" + response.getPayChannelName());
                payWay.setVisibility(View.VISIBLE);
            } else {
                // The prefix is still set while the row is hidden, so no old channel name remains.
                payWay.setText("支付方式：");
                payWay.setVisibility(View.GONE);
            }
            // Each timestamp row below follows the same rule: it is visible only when its date
            // string is non-empty. As a result, only the stages the order has reached appear.
            if (!TextUtils.isEmpty(response.getCreateDate())) {
                submitTime.setText("提交时间：" + response.getCreateDate());
                submitTime.setVisibility(View.VISIBLE);
            } else {
                submitTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getPaidDate())) {
                payTime.setText("付款时间：" + response.getPaidDate());
                payTime.setVisibility(View.VISIBLE);
            } else {
                payTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getShippedDate())) {
                deliveryTime.setText("发货时间：" + response.getShippedDate());
                deliveryTime.setVisibility(View.VISIBLE);
            } else {
                deliveryTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getReceivedDate())) {
                receiTime.setText("收货时间：" + response.getReceivedDate());
                receiTime.setVisibility(View.VISIBLE);
            } else {
                receiTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getCancelledDate())) {
                cancelTime.setText("取消时间：" + response.getCancelledDate());
                cancelTime.setVisibility(View.VISIBLE);
            } else {
                cancelTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getClosedDate())) {
                closeTime.setText("关闭时间：" + response.getClosedDate());
                closeTime.setVisibility(View.VISIBLE);
            } else {
                closeTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.getSettledDate())) {
                settledTime.setText("结算时间：" + response.getSettledDate());
                settledTime.setVisibility(View.VISIBLE);
            } else {
                settledTime.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.btnTel)
    public void btnTel(View view) {
        // Every link is checked (response, buyer, phone), so a tap before loading or with no buyer
        // phone shows a toast instead of dialing.
        if (response != null && response.getBuyer() != null && !TextUtils.isEmpty(response.getBuyer().getPhone())) {
            AppUtil.callPhone(getContext(), response.getBuyer().getPhone());
        } else {
            ToastUtil.showToast("暂无买家联系方式");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageRefreshEvent event) {
        // Requests the detail again with the same order id, and the views are refreshed when the
        // presenter calls setData(response).
        setData();
    }
}
