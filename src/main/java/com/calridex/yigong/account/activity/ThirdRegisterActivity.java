/*
 * Lets a user finish signing up with a phone number and authorization code taken from the
 * WxBindRequest passed in the intent. The user enters a captcha and a password, and both are sent
 * through RegisterPresenter together with the role read from the intent. When the presenter
 * reports that the captcha was sent, a 59-second countdown disables the resend button. When
 * setData(UserInfoResponse) is called, the user info is saved, a RegisterFinishEvent is posted and
 * the screen closes. initData must run before any click so that both intent extras are in place.
 */
package com.calridex.yigong.account.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.yigong.account.R;
import com.calridex.yigong.account.R2;
import com.calridex.yigong.account.event.RegisterFinishEvent;
import com.calridex.yigong.account.mvp.contract.RegisterContract;
import com.calridex.yigong.account.mvp.model.RegisterModel;
import com.calridex.yigong.account.mvp.presenter.RegisterPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;
import com.calridex.yigong.middleware.request.account.WxBindRequest;
import com.calridex.yigong.middleware.util.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class ThirdRegisterActivity extends BaseMvpActivity<RegisterModel, RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

        @BindView(R2.id.verCode)
        ClearEditText verCode;
        @BindView(R2.id.btnVerCode)
        TextView btnVerCode;
        @BindView(R2.id.password)
        ClearEditText password;
        @BindView(R2.id.btnPwShow)
        CheckBox btnPwShow;

        private WxBindRequest wxBindRequest;
        private int role;

        /**
         * Runs for 59000 ms and ticks once per second. sendCaptchaSuccess starts it and disables
         * the button at the same time, and onFinish turns the button back on.
         */
        private CountDownTimer timer = new CountDownTimer(59000, 1000) {
                @Override
                public void onTick(long l) {
                        // The two numbers are added before the string is joined, so l = 58400
                        // gives 58 + 1 = 59 in front of the text, not "581". The +1 means the last
                        // tick (for example l = 400) still shows 1 instead of 0.
                        btnVerCode.setText(l / 1000 + 1 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                        btnVerCode.setText("重新发送");
                        btnVerCode.setEnabled(true);
                }
        };

        @Override
        public RegisterPresenter injectPresenter() {
                return new RegisterPresenter(this);
        }

        @Override
        public int onBindLayout() {
                return R.layout.third_register_act_layout;
        }

        @Override
        public void initData() {
                setTitle("");
                setLoginFlag(false);
                // Null if the caller passed no "data" extra. btnRegister and btnVerCode check for
                // this before reading it.
                wxBindRequest = (WxBindRequest) this.getIntent().getSerializableExtra("data");
                // The role goes out with both the captcha call and the register call. It is 2 when
                // the intent has no "role" extra.
                role = this.getIntent().getIntExtra("role",2);
        }

        @Override
        public void initView() {
                StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
                mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
                mToolbar.setNavigationIcon(R.mipmap.account_back);

                // The show-password toggle is visible only while the password field has focus, and
                // it is hidden again when focus leaves.
                password.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(boolean b) {
                                if(b){
                                        btnPwShow.setVisibility(View.VISIBLE);
                                }else{
                                        btnPwShow.setVisibility(View.GONE);
                                }
                        }
                });
        }

        @OnClick({R2.id.btnPwShow})
        public void btnPwShow(View view){
                // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (1 + 0x80), the masked
                // state. It switches to 0x91, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_VISIBLE_PASSWORD.
                // Any type other than exactly 129 is switched back to 129.
                if(password.getInputType() == 129){
                        password.setInputType(0x91);
                        // After the type change, the cursor is put back at the end of the text in
                        // both branches.
                        password.setSelection(password.getText().length());
                        btnPwShow.setChecked(true);
                }else{
                        password.setInputType(129);
                        password.setSelection(password.getText().length());
                        btnPwShow.setChecked(false);
                }
        }

        @OnClick({R2.id.btnRegister})
        public void btnRegister(View view) {
                String pwd = password.getText().toString();
                String code = verCode.getText().toString();
                // Checks run in this order: bind data first, then the captcha, then the password.
                // The first failure stops the method, so later fields are not checked.
                if(wxBindRequest == null || TextUtils.isEmpty(wxBindRequest.getCellphone())){
                        ToastUtil.showToast("数据异常");
                        return;
                }
                if(!InputVerify.verifyCode(code)){
                        return;
                }

                if (!InputVerify.verifyPassword(pwd)) {
                        return;
                }

                RegisterRequest request = new RegisterRequest();
                request.setCellphone(wxBindRequest.getCellphone());
                request.setCaptcha(code);
                request.setPassword(pwd);
                // The authorization code from the bind request is sent in the same registration
                // request as the phone, captcha and password.
                request.setWeixinAuthorizationCode(wxBindRequest.getAuthorizationCode());
                // The phone is stored under "phone" before the request is sent, so it stays stored
                // even if registration later fails.
                SPUtils.put(getContext(), "phone", wxBindRequest.getCellphone());
                presenter.register(request,role);

        }

        @OnClick({R2.id.btnVerCode})
        public void btnVerCode(View view) {
                if(wxBindRequest == null || TextUtils.isEmpty(wxBindRequest.getCellphone())){
                        ToastUtil.showToast("数据异常");
                        return;
                }
                SendCaptchaRequest request = new SendCaptchaRequest();
                request.setCellphone(wxBindRequest.getCellphone());
                presenter.sendCaptcha(request,role);
        }

        @OnClick({R2.id.tips2})
        public void tips2(View view) {
                Intent intent = new Intent(getContext(), PrivateAgreementActivity.class);
                intent.putExtra("title", "用户协议及隐私政策");
                intent.putExtra("name", "用户协议");
                startActivity(intent);
        }

        @Override
        public void sendCaptchaSuccess() {
                // The timer starts only after the presenter reports success. A failed send leaves
                // the button enabled for another try.
                timer.start();
                btnVerCode.setEnabled(false);
        }

        @Override
        public void registerSuccess() {

        }

        @Override
        public void setData() {

        }

        @Override
        public void setData(UserInfoResponse data) {
                // If data is null, nothing is saved, but the event is still posted and the screen
                // still closes.
                if (data != null)
                        UserInfoUtil.saveUserInfo(getContext(), data);

                // The event goes to the default EventBus before finish(), so subscribers are told
                // the flow is done while this screen closes.
                EventBus.getDefault().post(new RegisterFinishEvent());
                finish();
        }
}
