/*
 * Shows the order confirmation screen from a settlement result passed in the launching Intent, and
 * submits the order. initData reads the response, the original settle request and a platform
 * value, and setData fills the list and price labels. setData also reports through a sticky
 * NoAddressEvent whether a delivery address exists. Address and coupon choices arrive as EventBus
 * events; they update the stored request and call presenter.cartSettle, and settleSuccess then
 * replaces the stored response and redraws. cartSubmit turns the current response into an
 * OrderSubmitRequest, and submitSuccess opens PayInfoActivity with the returned string and closes
 * this screen.
 */
package com.calridex.yigong.cart.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.cart.R;
import com.calridex.yigong.cart.R2;
import com.calridex.yigong.cart.adapter.OrderConfirmAdapter;
import com.calridex.yigong.cart.event.NoAddressEvent;
import com.calridex.yigong.cart.mvp.contract.OrderConfirmInfoContract;
import com.calridex.yigong.cart.mvp.model.OrderConfirmInfoModel;
import com.calridex.yigong.cart.mvp.presenter.OrderConfirmInfoPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.DisplayUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.cart.CartProductInfo;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.event.AddAddressEvent;
import com.calridex.yigong.middleware.event.CountRefreshEvent;
import com.calridex.yigong.middleware.event.NoAddressInfoEvent;
import com.calridex.yigong.middleware.event.OrderFinishEvent;
import com.calridex.yigong.middleware.event.SelectAddressEvent;
import com.calridex.yigong.middleware.event.SelectCouponEvent;
import com.calridex.yigong.middleware.request.cart.CartSettleGoods;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.cart.OrderSubmitRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
@Route(path = "/cart/confirm/activity")
public class OrderConfirmActivity extends BaseMvpActivity<OrderConfirmInfoModel, OrderConfirmInfoContract.View, OrderConfirmInfoPresenter>
        implements OrderConfirmInfoContract.View {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.totalAmount)
    TextView totalAmount;
    @BindView(R2.id.message)
    TextView message;
    @BindView(R2.id.totalNum)
    TextView totalNum;
    @BindView(R2.id.couponAmount)
    TextView couponAmount;
    @BindView(R2.id.activityAmount)
    TextView activityAmount;
    @BindView(R2.id.couponLayout)
    ConstraintLayout couponLayout;
    @BindView(R2.id.activityLayout)
    ConstraintLayout activityLayout;
    @BindView(R2.id.allPrice)
    TextView allPrice;
    /**
     * Created in initView with no data and filled only through setData(response).
     */
    private OrderConfirmAdapter adapter;
    /**
     * Latest settlement result, replaced in settleSuccess and read by cartSubmit, so what is
     * submitted matches what was last drawn.
     */
    private CartSettleResponse cartSettleResponse;
    /**
     * Request used to re-run settlement; address and coupon events change fields on it and resend
     * it, so earlier choices stay in it across calls.
     */
    private CartSettleRequest cartSettleRequest;
    private int platform;

    @Override
    public OrderConfirmInfoPresenter injectPresenter() {
        return new OrderConfirmInfoPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.order_confirm_layout;
    }

    @Override
    public void initData() {
        setEveFlag(false);
        // The keys "data" and "request" must match the extras the launching screen puts in the
        // Intent.
        cartSettleResponse = (CartSettleResponse) getIntent().getSerializableExtra("data");
        cartSettleRequest = (CartSettleRequest) getIntent().getSerializableExtra("request");
        // Defaults to 1 when the extra is absent; it is only forwarded to the payment screen.
        platform = getIntent().getIntExtra("platform", 1);
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new OrderConfirmAdapter(this, null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setData() {
        if (cartSettleResponse != null) {
            setData(cartSettleResponse);
            AddressInfo addressInfo = cartSettleResponse.getDeliveryAddress();
            // A sticky post stays cached in EventBus, so the sticky subscriber noAddressEvent
            // still gets it if it registers after the post; a null id makes it show the
            // add-address dialog.
            if (addressInfo != null && !TextUtils.isEmpty(addressInfo.getId())) {
                EventBus.getDefault().postSticky(new NoAddressEvent(addressInfo.getId()));
            } else {
                EventBus.getDefault().postSticky(new NoAddressEvent(null));
            }
        } else {
            ToastUtil.showToast("数据异常");
        }
        // Posted on every call, whether or not the response was present.
        EventBus.getDefault().post(new OrderFinishEvent());
    }

    @Override
    public void settleSuccess(CartSettleResponse response) {
        // Stored before the redraw so that a later submit sends the recalculated items, address
        // and coupon.
        this.cartSettleResponse = response;
        setData(cartSettleResponse);
    }

    @Override
    public void submitSuccess(String data) {
        // The string returned by the submit call is passed on as the "data" extra; finish() then
        // removes this screen from the back stack.
        Intent intent = new Intent(getContext(), PayInfoActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("platform", platform);
        startActivity(intent);
        EventBus.getDefault().post(new CountRefreshEvent());
        finish();
    }

    /**
     * Redraws from a response: for example 3 items give "(共3件)", and the goods and payable amounts
     * go through DisplayUtil.changTVsize. The coupon row is shown only when a coupon line id is
     * set and is otherwise GONE, so a cleared coupon does not leave its old amount on screen.
     */
    private void setData(CartSettleResponse response) {
        adapter.setCartSettleResponse(response);
        totalNum.setText("(共" + response.getItems().size() + "件)");
        totalAmount.setText(DisplayUtil.changTVsize(response.getGoodsAmount()));
        allPrice.setText(DisplayUtil.changTVsize(response.getPayableAmount()));
        if (!TextUtils.isEmpty(response.getCouponIssueLineId())) {
            couponLayout.setVisibility(View.VISIBLE);
            couponAmount.setText(DisplayUtil.changTVsize(response.getCouponDeductAmount()));
        } else {
            couponLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R2.id.cartSubmit)
    public void cartSubmit(View view) {
        // Checks run in order: a missing response or an empty item list stops first, then a
        // missing address or empty address id asks the user to pick one.
        if (cartSettleResponse == null || cartSettleResponse.getItems() == null || cartSettleResponse.getItems().size() <= 0) {
            ToastUtil.showToast("数据异常");
            return;
        }
        if (cartSettleResponse.getDeliveryAddress() == null || TextUtils.isEmpty(cartSettleResponse.getDeliveryAddress().getId())) {
            ToastUtil.showToast("请选择收货地址");
            return;
        }
        OrderSubmitRequest request = new OrderSubmitRequest();
        List<CartSettleGoods> list = new ArrayList<>();
        // Each settled item is copied into a CartSettleGoods with its type, branch id, quantity
        // and promotion fields; no prices are sent.
        for (CartProductInfo productInfo : cartSettleResponse.getItems()) {
            CartSettleGoods goods = new CartSettleGoods();
            goods.setGoodsType(productInfo.getGoodsType());
            goods.setGoodsBranchId(productInfo.getGoodsBranchId());
            goods.setQty(productInfo.getQty());
            goods.setPromotionId(productInfo.getPromotionId());
            goods.setPromotionType(productInfo.getPromotionType());
            list.add(goods);
        }
        request.setGoods(list);
        request.setDeliveryAddressId(cartSettleResponse.getDeliveryAddress().getId());
        // The coupon id is set only when present, so an order without a coupon leaves that field
        // unset.
        if (!TextUtils.isEmpty(cartSettleResponse.getCouponIssueLineId())) {
            request.setCouponIssueLineId(cartSettleResponse.getCouponIssueLineId());
        }
        // The remark is taken from the message field as typed and may be empty.
        request.setRemark(message.getText().toString());
        presenter.orderSubmit(request);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void noAddressEvent(NoAddressEvent event) {
        // Only a null or empty address id shows the dialog; its button opens the add-address route
        // with "data" set to "select".
        if (event != null && TextUtils.isEmpty(event.getAddressId())) {
            DialogUtil.showMsgDialog(this, "您还没有收货地址，快点去添加吧!", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/address/add/activity").withString("data", "select").navigation();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddressEvent(SelectAddressEvent event) {
        if (event != null && event.getAddressInfo() != null) {
            // The chosen address is shown at once, then settlement is re-run with its id, and
            // settleSuccess later replaces the whole response.
            cartSettleResponse.setDeliveryAddress(event.getAddressInfo());
            setData(cartSettleResponse);
            cartSettleRequest.setDeliveryAddressId(event.getAddressInfo().getId());
            presenter.cartSettle(cartSettleRequest);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAddressEvent(AddAddressEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getId())) {
            // The event carries only an id, so a newly added address is applied through a new
            // settlement rather than drawn directly.
            cartSettleRequest.setDeliveryAddressId(event.getId());
            presenter.cartSettle(cartSettleRequest);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoAddressInfoEvent event) {
        // With the address cleared, cartSubmit refuses to submit until another address arrives
        // through an event.
        cartSettleResponse.setDeliveryAddress(null);
        setData(cartSettleResponse);
    }

    @OnClick(R2.id.couponLayout)
    public void couponLayout(View view) {
        // Sends the deductible coupon lines to the coupon screen; the cast to ArrayList gives
        // withSerializable a Serializable value, and the choice comes back as SelectCouponEvent.
        ARouter.getInstance().build("/coupon/use/activity")
                .withSerializable("data", (ArrayList) cartSettleResponse.getDeductibleCouponIssueLines())
                .navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectCouponEvent event) {
        // An empty id is ignored, so the request keeps its previous coupon.
        if (event != null && !TextUtils.isEmpty(event.getId())) {
            cartSettleRequest.setCouponIssueLineId(event.getId());
            presenter.cartSettle(cartSettleRequest);
        }
    }

}
