/*
 * Runs the sign-in screen, which offers two paths: phone and password sent through LoginPresenter,
 * or WeChat authorization. For WeChat, btnWxLogin sends a SendAuth request with the yigong app id.
 * The WxLoginEvent that WXEntryActivity posts then brings a code, which this screen passes to
 * presenter.wxLogin. Results come back through setData(UserInfoResponse), which stores the user
 * info and closes the screen, or through EventBus events. Those events either close the screen or
 * open phone binding for a third-party login. The last phone used is saved with SPUtils and filled
 * in again by setData().
 */
package com.calridex.yigong.account.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calridex.yigong.account.R;
import com.calridex.yigong.account.R2;
import com.calridex.yigong.account.event.LoginEvent;
import com.calridex.yigong.account.event.ThirdLoginEvent;
import com.calridex.yigong.account.mvp.contract.LoginContract;
import com.calridex.yigong.account.mvp.model.LoginModel;
import com.calridex.yigong.account.mvp.presenter.LoginPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.config.Constants;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.event.WxLoginEvent;
import com.calridex.yigong.middleware.event.WxLoginStartEvent;
import com.calridex.yigong.middleware.request.account.LoginRequest;
import com.calridex.yigong.middleware.util.UserInfoUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/activity")
public class LoginActivity extends BaseMvpActivity<LoginModel, LoginContract.View, LoginPresenter> implements
        LoginContract.View {

    @BindView(R2.id.phone)
    ClearEditText phone;
    @BindView(R2.id.password)
    ClearEditText password;
    @BindView(R2.id.btnPwShow)
    CheckBox btnPwShow;
    @BindView(R2.id.btnLogin)
    TextView btnLogin;
    //微信
    private IWXAPI iwxapi;

    @Override
    public void loginSuccess() {

    }

    @Override
    public void setData() {
        // Fills in the phone number btnLogin last saved, with an empty string when none is stored.
        phone.setText(String.valueOf(SPUtils.get(getContext(), "phone", "")));
    }

    @Override
    public LoginPresenter injectPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.login_act_layout;
    }

    @Override
    public void initData() {
        setTitle("");
        setLoginFlag(false);
        // A failure creating the API is only printed, so phone sign-in is unaffected.
        try {
            //微信登录
            iwxapi = WXAPIFactory.createWXAPI(this, Constants.WX_YIGONG_APPID);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));

        password.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean b) {
                if (b) {
                    btnPwShow.setVisibility(View.VISIBLE);
                } else {
                    btnPwShow.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R2.id.btnLogin)
    public void btnLogin(View view) {
        String phoneStr = phone.getText().toString();
        String passwordStr = password.getText().toString();

        // Phone is checked before password. The first failing check returns before anything is
        // saved or sent.
        if (!InputVerify.verifyPhone(phoneStr)) {
            return;
        }

        if (!InputVerify.verifyPassword(passwordStr)) {
            return;
        }

        // The phone is saved before the request goes out, so it is remembered even if sign-in then
        // fails.
        SPUtils.put(getContext(), "phone", phoneStr);
        LoginRequest request = new LoginRequest(phoneStr, passwordStr);
        presenter.login(request);
    }

    @OnClick(R2.id.btnPwShow)
    public void btnPwShow(View view) {
        // Same toggle as the reset screen. 129 and 145 alternate, and any other type goes to 129.
        if (password.getInputType() == 129) {
            password.setInputType(145);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(true);
        } else {
            password.setInputType(129);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(false);
        }
    }

    @OnClick(R2.id.btnRegister)
    public void btnRegister(View view) {
        Intent intent = new Intent(getContext(), RoleActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @OnClick(R2.id.btnFindPassword)
    public void btnFindPassword(View view) {
        startActivity(new Intent(getContext(), FindPasswordActivity.class));
    }

    @OnClick(R2.id.btnWxLogin)
    public void btnWxLogin(View view) {
        // Without the WeChat app installed, only a toast appears and no request is sent.
        if (iwxapi.isWXAppInstalled()) {
            // 发起登录请求
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the current time in milliseconds as text, so requests sent at different
            // milliseconds carry different values.
            req.state = String.valueOf(System.currentTimeMillis());
            //提示用户发送请求
            iwxapi.sendReq(req);
        } else {
            ToastUtil.showToast("未安装微信APP");
        }
    }

    @OnClick(R2.id.tips2)
    public void tips2(View view) {
        Intent intent = new Intent(getContext(), PrivateAgreementActivity.class);
        intent.putExtra("title", "用户协议及隐私政策");
        intent.putExtra("name", "用户协议");
        startActivity(intent);
    }

    /**
     * A null response skips saving but still closes the screen.
     */
    @Override
    public void setData(UserInfoResponse userInfoResponse) {
        if (userInfoResponse != null) {
            UserInfoUtil.saveUserInfo(getContext(), userInfoResponse);
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent args) {
        // A LoginEvent posted from elsewhere also closes this screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ThirdLoginEvent args) {
        // A null event or an empty authorization code only shows a toast. Otherwise the code goes
        // to ThirdBindPhoneActvity under the key "data".
        if (args == null || TextUtils.isEmpty(args.getAuthorizationCode())) {
            ToastUtil.showToast("数据异常");
        } else {
            Intent intent = new Intent(getContext(), ThirdBindPhoneActvity.class);
            intent.putExtra("data", args.getAuthorizationCode());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WxLoginEvent args) {
        // The loading view shown for WxLoginStartEvent is hidden on both success and failure, and
        // only success forwards the code to the presenter.
        hideTransLoadingView();
        if (args.isSuccessFlag()) {
            presenter.wxLogin(args.getCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WxLoginStartEvent args) {
        // Shows the loading view that the WxLoginEvent handler later hides.
        showTransLoadingView("微信授权中");
    }
}
