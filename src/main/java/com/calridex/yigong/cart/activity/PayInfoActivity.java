/*
 * Runs the checkout screen for one goods order: it loads the order's payment channels, lets the
 * user pick one, submits a payment request through the presenter, and then hands the server's
 * reply to the matching payment SDK or screen. The order id, platform and orderFlag come from the
 * launching intent in initData, and onResume reloads the channel list every time the screen comes
 * back. After a submit succeeds, submitSuccess posts a SubmitSuccessEvent, which onEvent receives
 * on the main thread and dispatches by channel. Outcomes come back through EventBus events, the
 * Alipay handler or onActivityResult, and on success paySuccess closes the screen.
 */
package com.calridex.yigong.cart.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.allinpay.unifypay.sdk.Allinpay;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.cart.R;
import com.calridex.yigong.cart.R2;
import com.calridex.yigong.cart.adapter.PayInfoAdapter;
import com.calridex.yigong.cart.adapter.TranPassAdapter;
import com.calridex.yigong.cart.event.PayInfoCloseEvent;
import com.calridex.yigong.cart.event.SubmitSuccessEvent;
import com.calridex.yigong.cart.mvp.contract.PayInfoContract;
import com.calridex.yigong.cart.mvp.model.PayInfoModel;
import com.calridex.yigong.cart.mvp.presenter.PayInfoPresenter;
import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.util.log.KLog;
import com.calridex.yigong.common.view.LineGridView;
import com.calridex.yigong.middleware.config.Constants;
import com.calridex.yigong.middleware.entity.cart.AllinPayBankInfo;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.entity.cart.ChannelInfo;
import com.calridex.yigong.middleware.entity.cart.PayInfoResponse;
import com.calridex.yigong.middleware.entity.cart.PayResult;
import com.calridex.yigong.middleware.event.OrderDetailOperateEvent;
import com.calridex.yigong.middleware.event.PayResultEvent;
import com.calridex.yigong.middleware.event.WxPayEvent;
import com.calridex.yigong.middleware.request.cart.PaySubmitRequest;
import com.calridex.yigong.middleware.type.ChannelType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * @Description: 支付信息
 */
@Route(path = "/cart/pay/info/activity")
public class PayInfoActivity extends BaseMvpActivity<PayInfoModel, PayInfoContract.View, PayInfoPresenter> implements PayInfoContract.View {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.orderNo)
    TextView orderNo;
    @BindView(R2.id.orderAmount)
    TextView orderAmount;
    /**
     * Read from the "data" extra. It becomes fromId in every submit request and appears in the
     * mini program path. When it is empty, onResume loads nothing.
     */
    private String orderId;
    private PayInfoAdapter adapter;
    private IWXAPI iwxapi;
    private static final int ALIPAY_CODE = 1002;
    private static final int UNIONPAY_CODE = 1003;
    /**
     * Carries Alipay results from the worker thread started in aliPayCall back to the main thread.
     */
    private Handler handler = new PayHandler(this);
    /**
     * A value of 2 registers WX_STORE_APPID and any other value registers WX_YIGONG_APPID. It
     * defaults to 1 when the extra is absent, and is forwarded to the order list route and the
     * mini program path.
     */
    private int platform = 1;
    /**
     * When this is true, the success paths only post OrderDetailOperateEvent and finish, without
     * also opening the order list. It is forwarded unchanged to both Khpay screens.
     */
    private boolean orderFlag;

    @Override
    public PayInfoPresenter injectPresenter() {
        return new PayInfoPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.pay_info_layout;
    }

    @Override
    public void initData() {
        setEveFlag(false);
        orderId = getIntent().getStringExtra("data");
        platform = getIntent().getIntExtra("platform", 1);
        orderFlag = getIntent().getBooleanExtra("orderFlag", false);
        // The instance is created with a null app id and then registered under one app id chosen
        // by platform. Every WeChat pay request and mini program launch here is sent through it.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        if (platform == 2)
            iwxapi.registerApp(Constants.WX_STORE_APPID);
        else
            iwxapi.registerApp(Constants.WX_YIGONG_APPID);
    }

    @Override
    public void initView() {
        setTitle("易工云收银台");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayInfoAdapter(this);
        recyclerView.setAdapter(adapter);
        // Clearing every flag before setting the tapped one keeps at most one channel selected.
        // btnPay depends on this because it acts only on the first selected entry.
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int pos) {
                for (ChannelInfo channelInfo : adapter.getDataList()) {
                    channelInfo.setSelectFlag(false);
                }
                adapter.getDataList().get(pos).setSelectFlag(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not just once, so the channel list is fetched again
        // after returning from any screen this activity opens.
        if (!TextUtils.isEmpty(orderId))
            presenter.getPayInfo(orderId);
    }

    @Override
    public void setData(PayInfoResponse response) {
        orderNo.setText("订单编号：" + response.getOrderCode());
        orderAmount.setText("支付金额：" + response.getPayableAmount());
        adapter.refresh(response.getPayChannels());
    }

    @Override
    public void setData() {

    }

    @Override
    public void submitSuccess(String data, PaySubmitRequest request) {
        // Posting the result instead of handling it here means onEvent processes the reply on the
        // main thread, because the subscriber is ThreadMode.MAIN.
        EventBus.getDefault().post(new SubmitSuccessEvent(data, request));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitSuccessEvent event) {
        String data = event.getData();
        PaySubmitRequest request = event.getRequest();
        // The channel string was set from a ChannelType name, either by btnPay or by the password
        // dialog, so valueOf maps it back to the same constant.
        switch (ChannelType.valueOf(request.getChannel())) {
            case Balance:
                paySuccess();
                break;
            case WxpayApp:
                wxPayCall(data);
                break;
            case AlipayApp:
                aliPayCall(data);
                break;
            case Khpay:
                // For Khpay, the submit reply is passed back to the presenter to request the bank
                // card list.
                presenter.hkpayBankList(data);
                break;
            case AllinPay:
                if (!TextUtils.isEmpty(data)) {
                    switch (request.getAllinPayMethod()) {
                        // U01 falls through into A01. In both cases data is opened as a URI with
                        // ACTION_VIEW, after the optional order-list navigation and the refresh
                        // event, and the activity then finishes.
                        case "U01":
                            //手机云闪付
                        case "A01":
                            if (!orderFlag) {
                                ARouter.getInstance()
                                        .build("/order/activity")
                                        .withInt("platform", platform)
                                        .navigation();
                            }
                            EventBus.getDefault().post(new OrderDetailOperateEvent());
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
                            finish();
                            break;
                        // A W06 reply is ignored here, because btnPay launches the mini program
                        // for that code without submitting.
                        case "W06":
                            break;
                        default:
                            // For any other code, data is parsed as JSON into AllinPayBankInfo and
                            // copied field by field into the parameter map for
                            // Allinpay.createPayment. If the parse returns null, a toast is shown
                            // instead.
                            AllinPayBankInfo payBankInfo = JSON.parseObject(data, AllinPayBankInfo.class);
                            if (payBankInfo != null) {
                                Map<String, String> paramsMap = new HashMap<>();
                                paramsMap.put("trxamt", payBankInfo.getTrxamt());//交易金额
                                paramsMap.put("reqsn", payBankInfo.getReqsn());//商户订单号
                                paramsMap.put("subject", payBankInfo.getSubject());//支付名称
                                paramsMap.put("trxreserve", payBankInfo.getTrxreserve());//扩展信息
                                paramsMap.put("validtime", payBankInfo.getValidtime());//订单有效时间
                                paramsMap.put("notifyurl", payBankInfo.getNotifyurl());//异步通知地址
                                paramsMap.put("appid", payBankInfo.getAppid());
                                paramsMap.put("cusid", payBankInfo.getCusid());//商户号
                                paramsMap.put("schemeurl", payBankInfo.getSchemeurl());
                                paramsMap.put("sign", payBankInfo.getSign());//签名信息
                                paramsMap.put("paytype", payBankInfo.getPaytype());//支付类型
                                // Any SDK exception is caught and turned into a toast, so the
                                // screen stays open and the user can choose again.
                                try {
                                    Allinpay.createPayment(this, paramsMap, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast("支付插件异常");
                                }
                            } else {
                                ToastUtil.showToast("数据异常");
                            }
                            break;

                    }
                } else {
                    ToastUtil.showToast("数据异常");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void checkSuccess() {

    }

    @Override
    public void setData(List<CardInfo> dataList, String paymentLineId) {
        // A non-empty card list opens the card list screen with the cards. A null or empty list
        // opens the add-card screen. Both screens receive paymentLineId and orderFlag.
        if (dataList != null && dataList.size() > 0) {
            Intent intent = new Intent(this, KhpayBankListActivity.class);
            intent.putExtra("data", (ArrayList) dataList);
            intent.putExtra("paymentLineId", paymentLineId);
            intent.putExtra("orderFlag", orderFlag);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, KhpayBankAddActivity.class);
            intent.putExtra("paymentLineId", paymentLineId);
            intent.putExtra("orderFlag", orderFlag);
            startActivity(intent);
        }
    }

    @Override
    public void loadFail() {
        // If loading the payment info fails, the screen closes instead of showing an empty channel
        // list.
        finish();
    }

    @OnClick(R2.id.btnPay)
    public void btnPay(View v) {
        // Only the first selected channel with a non-empty payChannel is handled, and the loop
        // then breaks. If request.getChannel() is still empty afterwards, nothing was handled and
        // the user is asked to pick a method.
        if (adapter.getDataList() != null && adapter.getDataList().size() > 0) {
            PaySubmitRequest request = new PaySubmitRequest();
            for (ChannelInfo channelInfo : adapter.getDataList()) {
                KLog.e("--->" + channelInfo.isSelectFlag() + "---" + channelInfo.getPayChannel());
                if (channelInfo.isSelectFlag() && !TextUtils.isEmpty(channelInfo.getPayChannel())) {
                    request.setFromId(orderId);
                    request.setFromType("GoodsOrder");
                    switch (ChannelType.valueOf(channelInfo.getPayChannel())) {
                        case Balance:
                            // The Balance channel does not submit here. If the password flag is
                            // set, the keypad dialog opens and builds its own request; otherwise
                            // the user is routed to set a transaction password.
                            request.setChannel(ChannelType.Balance.name());
                            if (SPUtils.isTranPasFlag(getContext()))
                                showTranPassDialog();
                            else
                                ARouter.getInstance().build("/account/tran/password/activity").navigation();
                            break;
                        case WxpayApp:
                            request.setChannel(ChannelType.WxpayApp.name());
                            presenter.paySubmit(request);
                            break;
                        case AlipayApp:
                            request.setChannel(ChannelType.AlipayApp.name());
                            presenter.paySubmit(request);
                            break;
                        case Khpay:
                            request.setChannel(ChannelType.Khpay.name());
                            presenter.paySubmit(request);
                            break;
                        case AllinPay:
                            if (!TextUtils.isEmpty(channelInfo.getCode())) {
                                request.setChannel(ChannelType.AllinPay.name());
                                switch (channelInfo.getCode()) {
                                    case "W06":
                                        // W06 opens the mini program page with the order id, auth
                                        // token and platform in its path, and does not submit to
                                        // the server. The channel is still set, so no "select a
                                        // method" toast appears.
                                        WXAPIFactory.createWXAPI(getContext(), Constants.WX_YIGONG_MINI_APPID);
                                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                        req.userName = Constants.WX_YIGONG_MINI_APPID_ID;
                                        req.path = "/pages/cart/pay/index?orderId=" + orderId + "&auth=" + SPUtils.getAuth(getContext()) + "&platform=" + platform;
                                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                        iwxapi.sendReq(req);
                                        break;
                                    case "U01":
                                        //手机云闪付
                                        break;
                                    default:
                                        // Every other code is submitted with allinPayMethod set,
                                        // and onEvent reads it back from the same request to
                                        // choose a branch.
                                        request.setAllinPayMethod(channelInfo.getCode());
                                        presenter.paySubmit(request);
                                        break;
                                }
                            } else {
                                ToastUtil.showToast("数据异常");
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
            }
            if (TextUtils.isEmpty(request.getChannel()))
                ToastUtil.showToast("请选择支付方式");
        } else {
            ToastUtil.showToast("数据异常");
        }
    }

    //显示交易密码
    public void showTranPassDialog() {
        // Builds a bottom-sliding dialog with a 12-key pad. Typed digits collect in inputPassword,
        // and reaching six digits dismisses the dialog and submits a Balance payment with that
        // password.
        final CBDialogBuilder builder = new CBDialogBuilder(getContext(), 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        final List<String> keyValue = new ArrayList<>();
        // The key order is fixed: indices 0 to 8 are "1" to "9", index 9 is the clear key, index
        // 10 is "0" and index 11 is "del". The listener identifies clear and delete as size-3 and
        // size-1, so reordering the keys breaks it.
        for (int i = 1; i < 10; i++) {
            keyValue.add(String.valueOf(i));
        }
        keyValue.add("清除");
        keyValue.add("0");
        keyValue.add("del");
        // Holds the digits typed so far and never grows past six characters.
        final StringBuffer inputPassword = new StringBuffer();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_info_tran_pass_dialog_layout, null);
        ImageView closeBtn = view.findViewById(R.id.btnClose);
        TextView desText = view.findViewById(R.id.desText);
        View passNum1 = view.findViewById(R.id.passNum1);
        View passNum2 = view.findViewById(R.id.passNum2);
        View passNum3 = view.findViewById(R.id.passNum3);
        View passNum4 = view.findViewById(R.id.passNum4);
        View passNum5 = view.findViewById(R.id.passNum5);
        View passNum6 = view.findViewById(R.id.passNum6);
        // Each dot is shown only while its index is below the input length. For example, with 3
        // digits typed, dots 1 to 3 are visible and dots 4 to 6 are gone.
        final List<View> passNums = new ArrayList<>();
        passNums.add(passNum1);
        passNums.add(passNum2);
        passNums.add(passNum3);
        passNums.add(passNum4);
        passNums.add(passNum5);
        passNums.add(passNum6);
        LineGridView gridView = view.findViewById(R.id.gridView);
        gridView.setAdapter(new TranPassAdapter(getContext(), keyValue));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        desText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the user reach the transaction password screen from inside the dialog,
                // passing platform along.
                ARouter.getInstance()
                        .build("/account/tran/password/activity")
                        .withInt("platform", platform)
                        .navigation();

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //删除一位
                if (position == keyValue.size() - 1) {
                    // Delete does nothing when the input is already empty. Otherwise it removes
                    // the last digit and re-syncs the dots.
                    if (inputPassword.length() > 0) {
                        inputPassword.deleteCharAt(inputPassword.length() - 1);
                        for (int i = 0; i < passNums.size(); i++) {
                            if (inputPassword.length() > i) {
                                passNums.get(i).setVisibility(View.VISIBLE);
                            } else {
                                passNums.get(i).setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (position == keyValue.size() - 3) {
                    //清空
                    inputPassword.delete(0, inputPassword.length());
                    for (int i = 0; i < passNums.size(); i++) {
                        if (inputPassword.length() > i) {
                            passNums.get(i).setVisibility(View.VISIBLE);
                        } else {
                            passNums.get(i).setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Digit keys append only while fewer than six digits are typed. For example,
                    // tapping position 10 appends "0".
                    if (inputPassword.length() < 6) {
                        inputPassword.append(keyValue.get(position));
                        for (int i = 0; i < passNums.size(); i++) {
                            if (inputPassword.length() > i) {
                                passNums.get(i).setVisibility(View.VISIBLE);
                            } else {
                                passNums.get(i).setVisibility(View.GONE);
                            }
                        }
                    }
                    // On the sixth digit, a fresh request is built rather than reusing btnPay's
                    // request, so fromId, channel and fromType are set again here.
                    if (inputPassword.length() == 6) {
                        dialog.dismiss();
                        PaySubmitRequest request = new PaySubmitRequest();
                        request.setFromId(orderId);
                        request.setChannel(ChannelType.Balance.name());
                        request.setPayPassword(inputPassword.toString());
                        request.setFromType("GoodsOrder");
                        presenter.paySubmit(request);
                    }
                }
            }
        });
    }

    /**
     * 微信支付调用
     */
    private void wxPayCall(String data) {
        // Reads seven string fields from the JSON reply. Note that "timestamp" fills timeStamp and
        // "package" fills packageValue. Any missing key throws, and the exception is caught as a
        // failure toast. The WeChat outcome arrives later as a WxPayEvent.
        try {
            KLog.e(data);
            JSONObject object = new JSONObject(data);
            PayReq req = new PayReq();
            req.appId = object.getString("appId");
            req.partnerId = object.getString("partnerId");
            req.prepayId = object.getString("prepayId");
            req.nonceStr = object.getString("nonceStr");
            req.timeStamp = object.getString("timestamp");
            req.packageValue = object.getString("package");
            req.sign = object.getString("sign");
            req.extData = "app data";
            iwxapi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }

    }


    /**
     * 支付宝支付调用
     */
    private void aliPayCall(final String orderInfo) {
        // payV2 runs on a new thread because the call waits for the Alipay flow to finish. Its
        // result map comes back to the main thread as an ALIPAY_CODE message on the handler.
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayInfoActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = ALIPAY_CODE;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("支付失败");
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WxPayEvent event) {
        // Only a successful WxPayEvent does anything. A failed one leaves the screen open with no
        // message.
        if (event.isSuccessFlag()) {
            paySuccess();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PayInfoCloseEvent event) {
        // A close event is handled exactly like a successful payment: toast, optional order list,
        // refresh event, then finish.
        paySuccess();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(PayResultEvent event) {
        if(event.isPaySuccessFlag()){
            paySuccess();
        }else{
            ToastUtil.showToast("支付失败");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any Alipay result message still queued, so it is not handled after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    private class PayHandler extends Handler {
        /**
         * Holds the activity weakly; handleMessage returns early if the activity has already been
         * collected.
         */
        private final WeakReference<PayInfoActivity> mActivity;

        public PayHandler(PayInfoActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case ALIPAY_CODE:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only resultStatus "9000" counts as success. Any other value, including null,
                    // shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000"))
                        mActivity.get().paySuccess();
                    else
                        ToastUtil.showToast("支付失败");
                    break;
                default:
                    break;
            }
        }
    }

    private void paySuccess() {
        // Shows the success toast, opens the order list unless orderFlag is set, tells order
        // detail listeners to refresh, and closes this screen.
        ToastUtil.showToast("支付成功");
        if (!orderFlag) {
            ARouter.getInstance()
                    .build("/order/activity")
                    .withInt("platform", platform)
                    .navigation();
        }
        EventBus.getDefault().post(new OrderDetailOperateEvent());
        finish();
    }

    private void payOrder() {
        // Performs the same navigation, refresh event and finish as paySuccess, but without the
        // success toast. It is used when a returned transaction status is not "0000".
        if (!orderFlag) {
            ARouter.getInstance()
                    .build("/order/activity")
                    .withInt("platform", platform)
                    .navigation();
        }
        EventBus.getDefault().post(new OrderDetailOperateEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2001 with result code -1 is handled. A missing retCode defaults to
        // 10001, which fails the 10000 check and shows retErrmsg instead.
        if ((requestCode == 2001) && (resultCode == -1)) {
            int code = data.getIntExtra("retCode", 10001);
            String msg = data.getStringExtra("retErrmsg");
            KLog.e("银行支付返回code-->" + code + "-->" + msg);
            if (code == 10000) {
                String status = data.getStringExtra("trxStatus");
                String detailMsg = data.getStringExtra("trxErrmsg");
                KLog.e("status-->" + status + "--" + detailMsg);
                if ("0000".equals(status)) {
                    paySuccess();
                } else {
                    payOrder();
                    ToastUtil.showToast(detailMsg);
                }
            } else {
                ToastUtil.showToast(msg);
            }
        }
    }
}
