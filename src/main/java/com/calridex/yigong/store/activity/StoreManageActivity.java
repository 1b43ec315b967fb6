/*
 * Store management hub: shows status, balance, usable coupon count and the bound payout account,
 * and opens the detail, list, settings and account-binding screens. The record from the "data"
 * intent extra is painted at once, then refreshed from the presenter, and refreshed again on every
 * later resume. Binding an account starts in a bottom dialog. WeChat sends an auth request through
 * its SDK. Alipay first gets an auth string from the presenter, runs the SDK on a worker thread
 * and comes back through PayHandler and EventBus. Both success paths open the bind account route
 * with the auth code.
 */
package com.calridex.yigong.store.activity;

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
import com.calridex.yigong.middleware.config.Constants;
import com.calridex.yigong.middleware.entity.me.AuthResult;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.event.AlipayEvent;
import com.calridex.yigong.middleware.event.WxLoginEvent;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.R2;
import com.calridex.yigong.store.mvp.contract.StoreManageContract;
import com.calridex.yigong.store.mvp.model.StoreManageModel;
import com.calridex.yigong.store.mvp.presenter.StoreManagePresenter;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreManageActivity extends BaseMvpActivity<StoreManageModel, StoreManageContract.View, StoreManagePresenter> implements StoreManageContract.View {

    @BindView(R2.id.state)
    TextView state;
    @BindView(R2.id.balance)
    TextView balance;
    @BindView(R2.id.coupon)
    TextView coupon;
    @BindView(R2.id.bindAccount)
    TextView bindAccount;

    /**
     * Message codes for PayHandler; only ALIPAY_CODE is sent in this class, and the cases for the
     * other two do nothing.
     */
    private static final int WXPAY_CODE = 1001;
    private static final int ALIPAY_CODE = 1002;
    private static final int UNIONPAY_CODE = 1003;

    /**
     * Stays null if creating the WeChat API throws in initData.
     */
    private IWXAPI iwxapi;
    /**
     * Created while the activity is built on the main thread, so its messages are handled there.
     */
    private Handler handler = new PayHandler(this);
    /**
     * Latest store record; item2 and item4 read it, so it must follow the last refresh.
     */
    private StoreInfoResponse response;

    /**
     * Lets the first onResume pass without a request, because setData() already makes the first
     * one.
     */
    private boolean firstFlag = true;

    @Override
    public StoreManagePresenter injectPresenter() {
        return new StoreManagePresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_manage_act_layout;
    }

    @Override
    public void initData() {
        response = (StoreInfoResponse) getIntent().getSerializableExtra("data");
        try {
            iwxapi = WXAPIFactory.createWXAPI(this, Constants.WX_STORE_APPID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setTitle("店铺管理");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
    }

    @Override
    public void setData() {
        // Paints the record from the intent right away (a null record changes nothing), then asks
        // for a fresh copy.
        setData(response);
        presenter.getStoreInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (firstFlag) {
            firstFlag = false;
        } else {
            // Later resumes, such as returning from the bind account or settings screen, fetch
            // again so balance, coupons and bound account stay current.
            presenter.getStoreInfo();
        }
    }

    @Override
    public void setData(StoreInfoResponse response) {
        // The record is replaced even by null, which makes item2 show its data error toast until a
        // later refresh succeeds.
        this.response = response;
        if (response != null) {
            // Balance and coupon count are joined as received, so balance 12.5 shows "￥12.5" and
            // count 3 shows "3张".
            balance.setText("￥" + response.getBalance());
            coupon.setText(response.getUsableCouponCount() + "张");
            if (!TextUtils.isEmpty(response.getState())) {
                switch (response.getState()) {
                    case "Online":
                        state.setText("已上线");
                        break;
                    case "Offline":
                        state.setText("已下线");
                        break;
                    case "Frozen":
                        state.setText("已冻结");
                        break;
                    default:
                        state.setText("未知");
                        break;
                }
            } else {
                state.setText("未知");
            }
            // No account type shows the unbound label; "Alipay" and "Weixin" get their Chinese
            // names, and any other type is shown as received.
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


    /**
     * 设置支付宝授权信息
     *
     * @param res
     */
    @Override
    public void setAlipayAuthInfo(String res) {
        // A null or empty auth string is ignored without a message, so no authorization screen
        // opens.
        if (!TextUtils.isEmpty(res)) {
            alipayLogin(res);
        }
    }

    /**
     * 账户余额
     *
     * @param view
     */
    @OnClick(R2.id.item1)
    public void item1(View view) {
        ARouter.getInstance().build("/balance/list/activity").navigation();
    }

    /**
     * 账户冻结余额
     *
     * @param view
     */
    @OnClick(R2.id.item12)
    public void item12(View view) {
        ARouter.getInstance().build("/freeze/list/activity").withInt("platform",2).navigation();
    }

    /**
     * 绑定账户
     *
     * @param view
     */
    @OnClick(R2.id.item2)
    public void item2(View view) {
        // With no record there is nothing to decide on. Without a bound account the bind choices
        // open; with one, the user must confirm unbinding, e.g. "确认解除支付宝账户绑定?" for Alipay, before
        // the bind account route opens with bindFlag false.
        if (response != null) {
            if (TextUtils.isEmpty(response.getCollectingAccountType())) {
                showBindAccountDialog();
            } else {
                StringBuffer buffer = new StringBuffer();
                buffer.append("确认解除");
                if (response.getCollectingAccountType().equals("Alipay")) {
                    buffer.append("支付宝");
                } else if (response.getCollectingAccountType().equals("Weixin")) {
                    buffer.append("微信");
                } else {
                    buffer.append(response.getCollectingAccountType());
                }
                buffer.append("账户绑定?");
                DialogUtil.showMsgDialog(StoreManageActivity.this, buffer.toString(), "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/me/bind/account/activity").withBoolean("bindFlag", false).navigation();
                    }
                });
            }
        } else {
            ToastUtil.showToast("数据异常");
        }
    }

    /**
     * 服务卷
     *
     * @param view
     */
    @OnClick(R2.id.item3)
    public void item3(View view) {
        ARouter.getInstance().build("/coupon/list/activity").navigation();
    }

    /**
     * 店铺信息
     *
     * @param view
     */
    @OnClick(R2.id.item4)
    public void item4(View view) {
        // Passes the current record, which may be null; StoreInfoActivity then loads the store
        // itself.
        Intent intent = new Intent(getContext(), StoreInfoActivity.class);
        intent.putExtra("data", response);
        startActivity(intent);
    }

    /**
     * 收货地址
     *
     * @param view
     */
    @OnClick(R2.id.item5)
    public void item5(View view) {
        ARouter.getInstance().build("/address/activity").navigation();
    }

    /**
     * 店铺设置
     *
     * @param view
     */
    @OnClick(R2.id.item6)
    public void item6(View view) {
        startActivity(new Intent(getContext(), StoreSettingActivity.class));
    }

    private void showBindAccountDialog() {
        // Bottom sliding dialog that closes on an outside touch; the listeners below are set after
        // show on the same thread, before any tap can arrive.
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0F);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.store_manage_account_bind_layout, null);
        builder.setView(mView);
        Dialog dialog = builder.create();
        dialog.show();

        mView.findViewById(R.id.gotoWx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes once the request is sent; the result comes back later as a
                // WxLoginEvent.
                wxLogin();
                dialog.dismiss();
            }
        });
        mView.findViewById(R.id.gotoAlipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter fetches the signed auth string; setAlipayAuthInfo receives it and
                // starts alipayLogin.
                presenter.getAlipayAuthInfo();
                dialog.dismiss();
            }
        });
        mView.findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void wxLogin() {
        //判断微信客户端是否已经安装
        if (iwxapi.isWXAppInstalled()) {
            // The loading view shown here is hidden only in onEvent(WxLoginEvent).
            showTransLoadingView("微信授权中");
            //登录
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The current time in milliseconds serves as the state value sent with this auth
            // request.
            req.state = String.valueOf(System.currentTimeMillis());
            iwxapi.sendReq(req);
        } else {
            ToastUtil.showToast("未安装微信APP");
        }
    }

    /**
     * 支付宝授权登录
     *
     * @param authInfo 授权信息
     */
    private void alipayLogin(final String authInfo) {
        try {
            // authV2 blocks while the Alipay screen is open, so it runs on a new thread and hands
            // its result map to handler as an ALIPAY_CODE message, to go on on the main thread.
            Runnable authRunnable = new Runnable() {
                @Override
                public void run() {
                    //授权任务要在子线程中完成
                    //构造AuthTask 对象
                    AuthTask authTask = new AuthTask(StoreManageActivity.this);
                    //调用授权接口，获取授权结果
                    Map<String, String> result = authTask.authV2(authInfo, true);

                    KLog.e("---->" + result);

                    Message msg = new Message();
                    msg.what = ALIPAY_CODE;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread authThread = new Thread(authRunnable);
            authThread.start();
        } catch (Exception e) {
            // This catch covers building and starting the thread; the work inside run happens on
            // the new thread.
            e.printStackTrace();
            ToastUtil.showToast("绑定失败");
        }
    }

    /**
     * Holds the activity weakly so a queued message does not keep a closed activity in memory;
     * once the reference is cleared, messages are dropped.
     */
    private class PayHandler extends Handler {

        private final WeakReference<StoreManageActivity> mActivity;

        public PayHandler(StoreManageActivity activity) {
            mActivity = new WeakReference<StoreManageActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null) {
                return;
            }
            switch (msg.what) {
                case WXPAY_CODE:

                    break;
                case UNIONPAY_CODE:
                    break;
                case ALIPAY_CODE:
                    // A null map counts as failure; otherwise the map is wrapped in AuthResult to
                    // read its status, result code and auth code.
                    Map<String, String> authResult = (Map<String, String>) msg.obj;
                    if (authResult != null) {
                        // 支付宝返回此次授权结果
                        AuthResult alipayAuth = new AuthResult(authResult, true);
                        KLog.e(alipayAuth.toString());
                        String resultStatus = alipayAuth.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(alipayAuth.getResultCode(), "200")) {
                            // Posting through EventBus lets onEvent(AlipayEvent), on the main
                            // thread, open the bind screen with the auth code.
                            EventBus.getDefault().post(new AlipayEvent(true, alipayAuth.getAuthCode()));
                        } else {
                            // 其他状态值则为授权失败
                            ToastUtil.showToast("绑定失败");
                        }
                    } else {
                        ToastUtil.showToast("绑定失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxLoginEvent event) {
        // On success the bind account route opens in bind mode with the WeChat code as "data" and
        // type 1; the Alipay path uses type 2.
        if (event.isSuccessFlag()) {
            //要去绑定
            ARouter.getInstance().build("/me/bind/account/activity")
                    .withBoolean("bindFlag", true)
                    .withString("data", event.getCode())
                    .withInt("type", 1).navigation();
        }
        // Runs on success and failure alike, closing the loading view that wxLogin opened.
        hideTransLoadingView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlipayEvent event) {
        // The Alipay path shows no loading view, so nothing is hidden here.
        if (event.isSuccessFlag()) {
            //要去绑定
            ARouter.getInstance().build("/me/bind/account/activity")
                    .withBoolean("bindFlag", true)
                    .withString("data", event.getCode())
                    .withInt("type", 2).navigation();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued messages so a pending auth result is not handled after destroy.
        handler.removeCallbacksAndMessages(null);
    }
}
