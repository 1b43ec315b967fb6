/*
 * Shows one order's details. The order and platform arrive in the launching intent, each resume
 * asks the presenter for the detail, and the reply comes back through
 * setData(OrderDetailResponse), which fills every section and picks the visible action buttons
 * from the order state. Button handlers call the presenter, open the pay or delivery screens, or
 * dial the seller; after cancel or confirm succeeds, an OrderDetailOperateEvent is posted and the
 * detail reloads. The navigation button posts a NavEvent that this class handles itself with a map
 * search, and a CountDownTimer counts down the payment deadline of a waiting order.
 */
package com.calridex.yigong.order.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.event.NavEvent;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.DateUtil;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.MapUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.event.OrderDetailOperateEvent;
import com.calridex.yigong.middleware.type.OrderState;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.R2;
import com.calridex.yigong.order.adapter.OrderDetailProductAdapter;
import com.calridex.yigong.order.mvp.contract.OrderDetailContract;
import com.calridex.yigong.order.mvp.model.OrderDetailModel;
import com.calridex.yigong.order.mvp.presenter.OrderDetailPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/order/detail/activity")
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailModel, OrderDetailContract.View, OrderDetailPresenter> implements OrderDetailContract.View {

    @BindView(R2.id.state)
    TextView orderState;
    @BindView(R2.id.desc)
    TextView desc;
    @BindView(R2.id.receiName)
    TextView receiName;
    @BindView(R2.id.receiTel)
    TextView receiTel;
    @BindView(R2.id.receiAddress)
    TextView receiAddress;

    @BindView(R2.id.messageLayout)
    ConstraintLayout messageLayout;
    @BindView(R2.id.message)
    TextView message;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.totalNum)
    TextView totalNum;
    @BindView(R2.id.totalAmount)
    TextView totalAmount;

    @BindView(R2.id.totalPay)
    TextView totalPay;

    @BindView(R2.id.btnCancel)
    TextView btnCancel;
    @BindView(R2.id.btnPay)
    TextView btnPay;
    @BindView(R2.id.btnDelivery)
    TextView btnDelivery;
    @BindView(R2.id.btnRemind)
    TextView btnRemind;
    @BindView(R2.id.btnConfirm)
    TextView btnConfirm;

    @BindView(R2.id.couponLayout)
    ConstraintLayout couponLayout;
    @BindView(R2.id.couponAmount)
    TextView couponAmount;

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
    @BindView(R2.id.cancelTime)
    TextView cancelTime;
    @BindView(R2.id.closeTime)
    TextView closeTime;

    @BindView(R2.id.settledTime)
    TextView settledTime;

    //操作按钮布局
    @BindView(R2.id.operateLayout)
    LinearLayout operateLayout;

    /**
     * Order passed in the intent under "data". Only its id is used, as the key for every presenter
     * call and for the product adapter.
     */
    private OrderInfo orderInfo;

    private OrderDetailProductAdapter productAdapter;

    /**
     * Last detail reply, kept for the phone, navigation and logistics buttons. It is null until
     * the first reply arrives, which is why those handlers check it.
     */
    private OrderDetailResponse response;

    /**
     * Payment countdown. setData cancels the old one before building another, and onDestroy
     * cancels it, so stale timers do not keep writing to desc.
     */
    private CountDownTimer timer;

    /**
     * While true, the next onResume clears it and skips one fetch. While false, every resume
     * fetches the detail.
     */
    private boolean firstFlag;

    /**
     * Platform code read from the intent, 1 when the extra is absent. It is passed on to the
     * product adapter and the pay screen.
     */
    private int platform;

    @Override
    public OrderDetailPresenter injectPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.order_detail_layout;
    }

    @Override
    public void initData() {
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("data");
        platform = getIntent().getIntExtra("platform", 1);
    }

    @Override
    public void initView() {
        setTitle("订单详情");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));

        recyclerView.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));

        // With no order or an empty id, only a toast shows and no adapter is set. setData() then
        // never fetches, so the screen stays empty instead of reaching the adapter.
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.getId())) {
            ToastUtil.showToast("数据异常");
        } else {
            productAdapter = new OrderDetailProductAdapter(this, null, orderInfo.getId(), platform);
            recyclerView.setAdapter(productAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (firstFlag) {
            firstFlag = false;
        } else {
            // Fetching on every resume also refreshes the order after the user comes back from the
            // pay or delivery screen.
            setData();
        }
    }

    @Override
    public void setData() {
        // Same guard as initView: without an id there is nothing to request, and the reply path
        // needs the adapter that initView only creates for a valid id.
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getId())) {
            presenter.getOrderDetail(orderInfo.getId());
        }
    }

    @Override
    public void setData(OrderDetailResponse orderDetailResponse) {
        if (orderDetailResponse == null) {
            return;
        }
        // Cancels the running countdown first. Otherwise an old timer would keep overwriting desc
        // and, when it ends, trigger another reload.
        if (timer != null) {
            timer.cancel();
        }
        response = orderDetailResponse;
        orderState.setText(OrderState.getName(orderDetailResponse.getState()));
        try {
            // The state is uppercased to match the enum names, so "paid" selects PAID. An unknown
            // name makes valueOf throw, and a null state fails at toUpperCase. Either way the
            // catch below hides all five buttons and shows the error text, just like the default
            // case.
            switch (OrderState.valueOf(orderDetailResponse.getState().toUpperCase())) {
                case WAITING:
                    btnCancel.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);
                    btnDelivery.setVisibility(View.GONE);
                    btnRemind.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);

                    // Placeholder shown until the first tick. It stays as is when the reply gives
                    // no remaining time.
                    desc.setText("剩余00:00:00订单自动关闭");

                    if (orderDetailResponse.getRemainingPaymentTime() > 0) {
                        // Converts seconds to milliseconds and adds one extra second, ticking
                        // every 1000 ms. With 5 s remaining, the timer runs 6000 ms, and a tick at
                        // 4500 ms left shows 4 s because the division truncates.
                        timer = new CountDownTimer(orderDetailResponse.getRemainingPaymentTime() * 1000 + 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                desc.setText("剩余" + DateUtil.formatSecondToDayHourMinuteSecond((int) (millisUntilFinished / 1000)) + "订单自动关闭");
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown ends, the detail reloads so the screen shows
                                // whatever state the server now reports for the order.
                                setData();
                            }
                        };
                        timer.start();
                    }
                    break;
                // The paid and outbound states, including a failed outbound, share one layout:
                // cancel and remind are the only actions.
                case PAID:
                case OUTBOUND:
                case OUTBOUNDFAILED:
                    btnCancel.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.GONE);
                    btnDelivery.setVisibility(View.GONE);
                    btnRemind.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);

                    desc.setText("商家已在备货，请耐心等候");
                    break;
                case CANCELLED:
                    btnCancel.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnDelivery.setVisibility(View.GONE);
                    btnRemind.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);

                    desc.setText("您的订单交易已取消");

                    if (timer != null) {
                        timer.cancel();
                    }

                    break;
                // A shipped order offers logistics and confirm-receipt. The received and completed
                // states below keep only logistics.
                case SHIPPED:
                    btnCancel.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnDelivery.setVisibility(View.VISIBLE);
                    btnRemind.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);

                    desc.setText("您的货物已发出，请注意查收");
                    break;
                case RECEIVED:
                    btnCancel.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnDelivery.setVisibility(View.VISIBLE);
                    btnRemind.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);

                    desc.setText("如有遇到问题，请及时与我们联系");
                    break;
                case COMPLETED:
                    btnCancel.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnDelivery.setVisibility(View.VISIBLE);
                    btnRemind.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);

                    desc.setText("感谢您对示例商城的信任，期待下次光临");
                    break;
                // A closed order shows no action buttons at all.
                case CLOSED:
                    btnCancel.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnDelivery.setVisibility(View.GONE);
                    btnRemind.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);

                    desc.setText("您的订单交易已关闭");
                    break;
                default:
                    btnCancel.setVisibility(View.GONE);
                    btnPay.setVisibility(View.GONE);
                    btnDelivery.setVisibility(View.GONE);
                    btnRemind.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);

                    desc.setText("订单异常");
                    break;
            }
        } catch (Exception e) {
            // Reached when the state string cannot be mapped to OrderState.
            e.printStackTrace();
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
            btnDelivery.setVisibility(View.GONE);
            btnRemind.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.GONE);

            desc.setText("订单异常");
        }

        //订单收货地址
        AddressInfo addressInfo = orderDetailResponse.getDeliveryAddress();
        // Each null part becomes an empty string, and the parts are joined with no separator. For
        // example, province "P", city null and county "C" give "PC", followed by the street and
        // location.
        if (addressInfo != null) {
            receiName.setText(addressInfo.getContact() == null ? "" : addressInfo.getContact());
            receiTel.setText(addressInfo.getPhone() == null ? "" : addressInfo.getPhone());
            receiAddress.setText((addressInfo.getProvinceName() == null ? "" : addressInfo.getProvinceName()) +
                    (addressInfo.getCityName() == null ? "" : addressInfo.getCityName()) +
                    (addressInfo.getCountyName() == null ? "" : addressInfo.getCountyName()) +
                    (addressInfo.getStreetName() == null ? "" : addressInfo.getStreetName()) +
                    (addressInfo.getLocation() == null ? "" : addressInfo.getLocation()));
        } else {
            // Clears values left over from an earlier reply that had an address.
            receiName.setText("");
            receiTel.setText("");
            receiAddress.setText("");
        }

        //订单备注信息
        if (!TextUtils.isEmpty(orderDetailResponse.getRemark())) {
            // The remark row appears only for a non-empty remark. Otherwise it is hidden, so an
            // old remark does not linger after a refresh.
            messageLayout.setVisibility(View.VISIBLE);
            message.setText(orderDetailResponse.getRemark());
        } else {
            messageLayout.setVisibility(View.GONE);
        }

        //订单产品列表
        productAdapter.setDataList(orderDetailResponse.getLines());
        //产品数量及金额
        totalNum.setText("(共" + orderDetailResponse.getGoodsQty() + "件)");
        totalAmount.setText(DisplayUtil.changTVsize(orderDetailResponse.getGoodsAmount()));

        //总支付
        totalPay.setText(DisplayUtil.changTVsize(orderDetailResponse.getPayableAmount()));
        //优惠券优惠
        if (orderDetailResponse.getCouponDeductAmount() > 0) {
            // Shown only for a positive deduction. A zero or negative amount hides the whole
            // coupon row.
            couponLayout.setVisibility(View.VISIBLE);
            couponAmount.setText(DisplayUtil.changTVsize(orderDetailResponse.getCouponDeductAmount()));
        } else {
            couponLayout.setVisibility(View.GONE);
        }

        //订单编号
        if (orderDetailResponse.getType() != null && orderDetailResponse.getType().equals("Maintenance")) {
            // Only an exact, case-sensitive "Maintenance" gets the repair-order label. A null or
            // any other type falls to the normal-order label.
            orderNo.setText("维修订单：" + orderDetailResponse.getCode());
        } else {
            orderNo.setText("普通订单：" + orderDetailResponse.getCode());
        }

        //支付方式
        if (!TextUtils.isEmpty(orderDetailResponse.getPayChannelName())) {
            payWay.setText("支付方式：" + orderDetailResponse.getPayChannelName());
            payWay.setVisibility(View.VISIBLE);
        } else {
            // The label is reset even while hidden, so text from a previous reply is not kept.
            payWay.setText("支付方式：");
            payWay.setVisibility(View.GONE);
        }

        //提交时间
        if (!TextUtils.isEmpty(orderDetailResponse.getCreateDate())) {
            // Every time row below follows the same rule: it shows with its label when the date
            // string is non-empty and is hidden otherwise. A reply that lacks a date therefore
            // removes the row an earlier reply had shown.
            submitTime.setText("提交时间：" + orderDetailResponse.getCreateDate());
            submitTime.setVisibility(View.VISIBLE);
        } else {
            submitTime.setVisibility(View.GONE);
        }
        //支付时间
        if (!TextUtils.isEmpty(orderDetailResponse.getPaidDate())) {
            payTime.setText("付款时间：" + orderDetailResponse.getPaidDate());
            payTime.setVisibility(View.VISIBLE);
        } else {
            payTime.setVisibility(View.GONE);
        }
        //发货时间
        if (!TextUtils.isEmpty(orderDetailResponse.getShippedDate())) {
            deliveryTime.setText("发货时间：" + orderDetailResponse.getShippedDate());
            deliveryTime.setVisibility(View.VISIBLE);
        } else {
            deliveryTime.setVisibility(View.GONE);
        }
        //收货时间
        if (!TextUtils.isEmpty(orderDetailResponse.getReceivedDate())) {
            receiTime.setText("收货时间：" + orderDetailResponse.getReceivedDate());
            receiTime.setVisibility(View.VISIBLE);
        } else {
            receiTime.setVisibility(View.GONE);
        }

        //取消时间
        if (!TextUtils.isEmpty(orderDetailResponse.getCancelledDate())) {
            cancelTime.setText("取消时间：" + orderDetailResponse.getCancelledDate());
            cancelTime.setVisibility(View.VISIBLE);
        } else {
            cancelTime.setVisibility(View.GONE);
        }

        //关闭时间
        if (!TextUtils.isEmpty(orderDetailResponse.getClosedDate())) {
            closeTime.setText("关闭时间：" + orderDetailResponse.getClosedDate());
            closeTime.setVisibility(View.VISIBLE);
        } else {
            closeTime.setVisibility(View.GONE);
        }

        //完成时间
        if (!TextUtils.isEmpty(orderDetailResponse.getSettledDate())) {
            settledTime.setText("完成时间：" + orderDetailResponse.getSettledDate());
            settledTime.setVisibility(View.VISIBLE);
        } else {
            settledTime.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it cannot tick on dead views or start a reload after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void cancelSuccess() {
        EventBus.getDefault().post(new OrderDetailOperateEvent());
        setData();
    }

    @Override
    public void remindSuccess() {
    }

    @Override
    public void confirmSuccess() {
        EventBus.getDefault().post(new OrderDetailOperateEvent());
        setData();
    }

    @OnClick(R2.id.btnTel)
    public void btnTel(View view) {
        // Needs a loaded reply with a seller and a non-empty cellphone. Otherwise it only shows a
        // toast.
        if (response == null || response.getSeller() == null || TextUtils.isEmpty(response.getSeller().getCellphone())) {
            ToastUtil.showToast("暂无联系方式");
        } else {
            AppUtil.callPhone(getContext(), response.getSeller().getCellphone());
        }
    }

    @OnClick(R2.id.btnNav)
    public void btnNav(View view) {
        // Needs a seller address with a non-empty location. The event carries that location, the
        // city name as the search city, and type -1, which event() below handles.
        if (response == null || response.getSeller() == null || response.getSeller().getAddress() == null || TextUtils.isEmpty(response.getSeller().getAddress().getLocation())) {
            ToastUtil.showToast("暂无卖家信息，无法导航");
        } else {
            EventBus.getDefault().post(new NavEvent(response.getSeller().getAddress().getLocation(), response.getSeller().getAddress().getCityName(), -1));
        }
    }

    @OnClick(R2.id.btnCancel)
    public void btnCancel(View view) {
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getId())) {
            // The cancel request is sent only from the dialog's click listener, so closing the
            // dialog without that click leaves the order untouched.
            DialogUtil.showMsgDialog(getContext(), "是否取消订单？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.orderCancel(orderInfo.getId());
                }
            });
        }
    }

    @OnClick(R2.id.btnPay)
    public void btnPay(View view) {
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getId())) {
            // Opens the pay screen by route with the order id, platform and orderFlag true. When
            // the user returns, onResume reloads the detail.
            ARouter.getInstance()
                    .build("/cart/pay/info/activity")
                    .withString("data", orderInfo.getId())
                    .withInt("platform", platform)
                    .withBoolean("orderFlag", true)
                    .navigation();

        }
    }

    @OnClick(R2.id.btnRemind)
    public void btnRemind(View view) {
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getId())) {
            // The presenter reports the result through remindSuccess, which changes nothing on
            // screen.
            presenter.orderRemind(orderInfo.getId());
        }
    }

    @OnClick(R2.id.btnDelivery)
    public void btnDelivery(View view) {
        // Logistics come from the last reply. Before any reply, or when the reply has none, only a
        // toast shows.
        if (response == null || response.getLogisticsInformation() == null) {
            ToastUtil.showToast("暂无物流信息");
        } else {
            // The logistics object travels under the "data" extra to DeliveryActivity.
            Intent intent = new Intent(getContext(), DeliveryActivity.class);
            intent.putExtra("data", response.getLogisticsInformation());
            startActivity(intent);
        }
    }

    @OnClick(R2.id.btnConfirm)
    public void btnConfirm(View view) {
        if (orderInfo != null && !TextUtils.isEmpty(orderInfo.getId())) {
            // The presenter reports success through confirmSuccess, which broadcasts the change
            // and reloads.
            presenter.orderConfirm(orderInfo.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(NavEvent event) {
        if (event == null || TextUtils.isEmpty(event.getDestination())) {
            ToastUtil.showToast("导航数据异常");
            return;
        }
        switch (event.getType()) {
            // Only type -1, the value btnNav posts, starts a search. Any other type is ignored.
            case -1:
                // The loading view stays up until the search callback hides it, whatever the
                // result.
                showTransLoadingView("搜索目的地中");
                MapUtil.searchDesti(getContext(), event.getDestination(), event.getCityCode(), new PoiSearch.OnPoiSearchListener() {
                    @Override
                    public void onPoiSearched(PoiResult poiResult, int i) {
                        hideTransLoadingView();
                        // 1000: search succeeded
                        if (i == 1000) {
                            if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                                // Uses only the first hit and passes its latitude, longitude and
                                // the destination text on to map navigation.
                                PoiItem poiItem = poiResult.getPois().get(0);
                                MapUtil.gotoMapNav(getContext(), null, null, new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()), event.getDestination());
                            } else {
                                ToastUtil.showToast("没有搜索到目的地");
                            }
                        } else {
                            // Any result code other than 1000 counts as a failed search.
                            ToastUtil.showToast("目的地导航失败");
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem poiItem, int i) {

                    }
                });
                break;
            default:
                break;
        }
    }
}
