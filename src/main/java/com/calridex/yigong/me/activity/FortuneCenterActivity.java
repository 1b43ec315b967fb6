/*
 * Shows the user's fortune center (balance, pending income, usable coupon count and bound payout
 * account) and lets the user bind or unbind a WeChat or Alipay payout account. The figures start
 * from the UserInfoResponse passed in the intent and are then refreshed through the presenter,
 * which calls setData(UserInfoResponse) and setAlipayAuthInfo back on this view. Binding through
 * WeChat goes from the bottom dialog to wxLogin and then to a WxLoginEvent. Binding through Alipay
 * goes from the presenter's auth string to a background AuthTask, then to PayHandler on the main
 * thread, then to an AlipayEvent. Both event handlers open the bind-account route, with type 1 for
 * WeChat and type 2 for Alipay.
 */
package com.calridex.yigong.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.AuthTask;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.DialogUtil;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.util.log.KLog;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.mvp.contract.FortuneCenterContract;
import com.calridex.yigong.me.mvp.model.FortureCenterModel;
import com.calridex.yigong.me.mvp.presenter.FortuneCenterPresenter;
import com.calridex.yigong.middleware.entity.me.AuthResult;
import com.calridex.yigong.middleware.config.Constants;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.event.AlipayEvent;
import com.calridex.yigong.middleware.event.WxLoginEvent;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 财富中心
 */
public class FortuneCenterActivity extends BaseMvpActivity<FortureCenterModel, FortuneCenterContract.View, FortuneCenterPresenter> implements FortuneCenterContract.View {

    @BindView(R2.id.balance)
    TextView balance;
    @BindView(R2.id.freezeCapital)
    TextView freezeCapital;
    @BindView(R2.id.coupon)
    TextView coupon;
    @BindView(R2.id.bindAccount)
    TextView bindAccount;

    /**
     * Latest user snapshot. It is read from the intent and then replaced on every
     * setData(UserInfoResponse) call, including with null. item3 uses it to choose between binding
     * and unbinding.
     */
    private UserInfoResponse response;
    /**
     * WeChat API handle used by wxLogin. It is created once in initData.
     */
    private IWXAPI iwxapi;
    /**
     * Lets onResume skip its reload the first time, so the fetch that setData() starts is not
     * doubled.
     */
    private boolean firstFlag = true;

    @Override
    public FortuneCenterPresenter injectPresenter() {
        return new FortuneCenterPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.fortune_center_act_layout;
    }

    @Override
    public void initData() {
        // The caller passes the user snapshot under the "data" extra. A missing extra leaves the
        // field null.
        response = (UserInfoResponse) getIntent().getSerializableExtra("data");
        try {
            // If creating the handle fails, the error is only printed and the screen still opens.
            iwxapi = WXAPIFactory.createWXAPI(this, Constants.WX_STORE_APPID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setTitle("财富中心");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
    }

    @Override
    public void setData() {
        // Shows the passed snapshot straight away, then asks the presenter for fresh figures,
        // which arrive through setData(UserInfoResponse).
        setData(response);
        presenter.getFortuneCenterInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume after the first reloads the figures, so returning from a screen such as the
        // bind-account page shows its changes.
        if (!firstFlag) {
            presenter.getFortuneCenterInfo();
        } else {
            firstFlag = false;
        }
    }

    @Override
    public void setData(UserInfoResponse response) {
        // A null response is stored too. The views then keep their old text, but item3 afterwards
        // only shows the data-error toast.
        this.response = response;
        if (response != null) {
            balance.setText("￥" + response.getBalance());
            freezeCapital.setText("￥" + response.getPendingIncome());
            coupon.setText(response.getUsableCouponCount() + "张");
            // The account label is chosen by type. Empty means unbound, "Alipay" and "Weixin" get
            // their localized names, and any other value is shown as-is. For example, "Weixin" is
            // shown as 微信.
            if (TextUtils.isEmpty(response.getCollectingAccountType())) {
                bindAccount.setText("未绑定");
            } else {
                if (response.getCollectingAccountType().equals("Alipay")) {
                    bindAccount.setText("支付宝");
                } else if (response.getCollectingAccountType().equals("Weixin")) {
                    bindAccount.setText("微信");
                } else {
                    bindAccount.setText(response.getCollectingAccountType());
                }
            }
        }
    }

    @Override
    public void setAlipayAuthInfo(String authInfo) {
        // An empty auth string is dropped without any message, and no Alipay authorization starts.
        if (!TextUtils.isEmpty(authInfo)) {
            alipayLogin(authInfo);
        }
    }

    @OnClick(R2.id.item1)
    public void item1(View view) {
        startActivity(new Intent(getContext(), BalanceListActivity.class));
    }

    @OnClick(R2.id.item2)
    public void item2(View view) {
        startActivity(new Intent(getContext(), FreezeCapitalActivity.class));
    }

    @OnClick(R2.id.item3)
    public void item3(View view) {
        // The bound type decides the action. With no account, the bind dialog opens. With an
        // account, the user must confirm before the unbind screen opens.
        if (response != null) {
            if (TextUtils.isEmpty(response.getCollectingAccountType())) {
                showBindAccountDialog();
            } else {
                // The confirmation text is built from the same type mapping as the label. For
                // example, "Alipay" gives 确认解除支付宝账户绑定?
                StringBuffer stringBuffer = new StringBuffer("确认解除");
                if (response.getCollectingAccountType().equals("Alipay")) {
                    stringBuffer.append("支付宝");
                } else if (response.getCollectingAccountType().equals("Weixin")) {
                    stringBuffer.append("微信");
                } else {
                    stringBuffer.append(response.getCollectingAccountType());
                }
                stringBuffer.append("账户绑定?");
                DialogUtil.showMsgDialog(this, stringBuffer.toString(), "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), BindAccountActivity.class);
                        // A false bindFlag opens BindAccountActivity in unbind mode. The bind
                        // routes in the event handlers pass true.
                        intent.putExtra("bindFlag", false);
                        startActivity(intent);
                    }
                });
            }
        } else {
            ToastUtil.showToast("数据异常");
        }
    }

    @OnClick(R2.id.item4)
    public void item4(View view) {
        startActivity(new Intent(getContext(), CouponListActivity.class));
    }

    private void showBindAccountDialog() {
        // Bottom-sliding dialog that closes on an outside touch. Each of its three buttons
        // dismisses it after acting.
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);

        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fortune_center_account_bind_layout, null);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        dialog.show();
        contentView.findViewById(R.id.gotoWx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
                dialog.dismiss();
            }

        });
        contentView.findViewById(R.id.gotoAlipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alipay binding first needs an auth string from the presenter, which comes back
                // through setAlipayAuthInfo.
                presenter.getAlipayAuthInfo();
                dialog.dismiss();
            }

        });
        contentView.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 微信登录
     */
    private void wxLogin() {
        // Without the WeChat app installed, only a toast is shown and no loading view is left on
        // screen.
        if (iwxapi.isWXAppInstalled()) {
            // This loading view stays up until onEvent(WxLoginEvent) hides it.
            showTransLoadingView("微信授权中");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value changes with every request because it is the current time in
            // milliseconds.
            req.state = String.valueOf(System.currentTimeMillis());
            iwxapi.sendReq(req);
        } else {
            ToastUtil.showToast("未安装微信APP");
        }
    }

    /**
     * Message codes for PayHandler. Only ALIPAY_CODE is sent in this class.
     */
    private static final int WXPAY_CODE = 1001;
    private static final int ALIPAY_CODE = 1002;
    private static final int UNIONPAY_CODE = 1003;


    private void alipayLogin(final String authInfo) {
        try {
            // authV2 blocks while the Alipay flow runs, so it is called on a new thread instead of
            // the main thread.
            Runnable authRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造AuthTask 对象
                    AuthTask authTask = new AuthTask(FortuneCenterActivity.this);
                    // 调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    KLog.e("---->" + result);
                    // The raw result map goes to the handler so that it is checked, and any toast
                    // is shown, on the main thread.
                    Message msg = new Message();
                    msg.what = ALIPAY_CODE;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("绑定失败");
        }
    }


    /**
     * Created with the activity on the main thread, so handleMessage runs on the main thread.
     */
    private Handler handler = new PayHandler(this);

    private class PayHandler extends Handler {
        /**
         * Holds the activity weakly. Messages that arrive after the activity has been collected
         * are ignored.
         */
        private final WeakReference<FortuneCenterActivity> mActivity;

        public PayHandler(FortuneCenterActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case WXPAY_CODE:
                    break;
                case ALIPAY_CODE:
                    // A null map, or a status/code pair other than the success pair, ends with the
                    // binding-failed toast.
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    if (result != null) {
                        // resultStatus 为9000且resultCode 为200则代表授权成功
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        KLog.e(authResult.toString());
                        // 结果码
                        String resultCode = authResult.getResultCode();
                        if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(resultCode, "200")) {
                            // 绑定成功
                            EventBus.getDefault().post(new AlipayEvent(true, authResult.getAuthCode()));
                        } else {
                            ToastUtil.showToast("绑定失败");
                        }
                    } else {
                        ToastUtil.showToast("绑定失败");
                    }
                    break;
                case UNIONPAY_CODE:
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxLoginEvent event) {
        // Receives the WeChat result on the main thread. On success, the code is forwarded to the
        // bind-account screen as type 1. Otherwise a binding-failed toast is shown.
        if (event.isSuccessFlag()) {
            ARouter.getInstance()
                    .build("/me/bind/account/activity")
                    .withBoolean("bindFlag", true)
                    .withString("data", event.getCode())
                    .withInt("type", 1)
                    .navigation();
        } else {
            ToastUtil.showToast("绑定失败");
        }
        // Runs in both branches, clearing the loading view that wxLogin showed.
        hideTransLoadingView();
    }

    /**
     * 支付宝授权
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlipayEvent event) {
        // Forwards the Alipay auth code as type 2. A failed event gets no toast here because
        // PayHandler has already shown it.
        if (event.isSuccessFlag()) {
            ARouter.getInstance()
                    .build("/me/bind/account/activity")
                    .withBoolean("bindFlag", true)
                    .withString("data", event.getCode())
                    .withInt("type", 2)
                    .navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any messages already queued, so a pending Alipay result is not handled after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
