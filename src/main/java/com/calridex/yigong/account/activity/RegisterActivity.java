/*
 * Registers a new account from a phone number, an SMS captcha and a password, for the role passed
 * in the intent. Both the captcha request and the registration request go through
 * RegisterPresenter. The presenter answers through sendCaptchaSuccess, which starts a 59-second
 * countdown that keeps the resend button disabled, and through setData, which stores the returned
 * user info, posts RegisterFinishEvent and closes the screen. initData reads the role before
 * setData picks the heading, and the role is sent with every request.
 */
package com.calridex.yigong.account.activity;

import android.content.Intent;
import android.os.CountDownTimer;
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
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;
import com.calridex.yigong.middleware.util.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseMvpActivity<RegisterModel, RegisterContract.View,RegisterPresenter> implements RegisterContract.View{

    /**
     * Role code sent with each request. It stays 2 unless the launching intent supplies another
     * value, and only the value 1 changes the heading.
     */
    private int role = 2;

    /**
     * Bound fields are package-visible so RegisterActivity_ViewBinding can assign them. That class
     * sets them back to null in unbind.
     */
    @BindView(R2.id.phone)
    ClearEditText phone;
    @BindView(R2.id.verCode)
    ClearEditText verCode;
    @BindView(R2.id.btnVerCode)
    TextView btnVerCode;
    @BindView(R2.id.password)
    ClearEditText password;
    @BindView(R2.id.btnPwShow)
    CheckBox btnPwShow;
    @BindView(R2.id.title)
    TextView title;

    @Override
    public RegisterPresenter injectPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.register_act_layout;
    }

    @Override
    public void initData() {
        setTitle("");
        super.setLoginFlag(false);
        // A missing extra falls back to 2, the same default as the field.
        role = getIntent().getIntExtra("role",2);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_white));
        mToolbar.setNavigationIcon(R.mipmap.account_close);

        // The show-password toggle is visible only while the password field has focus.
        password.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (hasFocus){
                    btnPwShow.setVisibility(View.VISIBLE);
                }else{
                    btnPwShow.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setData() {
        // Role 1 gets one heading; every other value, including the default 2, gets the other.
        if (role == 1){
            title.setText("欢迎注册车主账号");
        }else{
            title.setText("欢迎注册技师账号");
        }
    }

    /**
     * Checks the phone, then the captcha, then the password, and returns at the first value
     * InputVerify rejects, so nothing is sent until all three pass.
     */
    @OnClick(R2.id.btnRegister)
    public void btnRegister(View view){

        String phoneNum = phone.getText().toString();
        String pwd = password.getText().toString();
        String code = verCode.getText().toString();
        if (!InputVerify.verifyPhone(phoneNum)){
            return;
        }
        if (!InputVerify.verifyCode(code)){
            return;
        }
        if (!InputVerify.verifyPassword(pwd)){
            return;
        }

        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setCellphone(phoneNum);
        registerRequest.setCaptcha(code);
        registerRequest.setPassword(pwd);

        // The phone number is stored before the request goes out, so it stays stored whether or
        // not registration succeeds.
        SPUtils.put(getContext(),"phone",phoneNum);

        presenter.register(registerRequest,role);

    }

    /**
     * Switches the password field between the hidden and visible input types and sets the checkbox
     * from the new type rather than from its own toggle. Example: type 129 becomes 145 and the box
     * is checked; 145, or any other type, becomes 129 and the box is unchecked.
     */
    @OnClick(R2.id.btnPwShow)
    public void btnPwShow(View view){
        // 129 (0x81): hidden password text, 145 (0x91): visible password text
        if (password.getInputType() == 129){
            password.setInputType(0x00000091);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(true);
        }else{
            password.setInputType(0x00000081);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(false);
        }
    }

    /**
     * Only the phone number is validated here. The button is disabled only when sendCaptchaSuccess
     * runs, not when the request is sent.
     */
    @OnClick(R2.id.btnVerCode)
    public void btnVerCode(View view){
        if (!InputVerify.verifyPhone(phone.getText().toString())){
            return;
        }

        SendCaptchaRequest sendCaptchaRequest = new SendCaptchaRequest();
        sendCaptchaRequest.setCellphone(phone.getText().toString());
        presenter.sendCaptcha(sendCaptchaRequest,role);

    }

    @OnClick(R2.id.tips2)
    public void tips2(View view){

        Intent permissionIntent = new Intent(getContext(),PrivateAgreementActivity.class);
        permissionIntent.putExtra("title","用户协议及隐私政策");
        permissionIntent.putExtra("name","用户协议");
        startActivity(permissionIntent);
    }


    /**
     * Counts down 59 seconds in one-second ticks. The label adds 1 to the whole seconds left: near
     * 59000 ms, 59000/1000+1 gives 60, and at 58400 ms it gives 59. onFinish shows the resend text
     * and enables the button again.
     */
    private CountDownTimer timer = new CountDownTimer(59000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnVerCode.setText(millisUntilFinished/1000+1+"秒后可重发");
        }

        @Override
        public void onFinish() {
            btnVerCode.setText("重新发送");
            btnVerCode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any pending tick or onFinish from touching the button after the
        // activity is destroyed.
        timer.cancel();
    }

    @Override
    public void sendCaptchaSuccess() {
        // The button stays disabled until the timer's onFinish enables it again.
        timer.start();
        btnVerCode.setEnabled(false);
    }

    /**
     * A null response skips saving but still posts RegisterFinishEvent and closes this screen.
     * RoleActivity and ThirdBindPhoneActvity both finish when that event reaches their handlers.
     */
    @Override
    public void setData(UserInfoResponse data) {

        if (data!=null){
            UserInfoUtil.saveUserInfo(getContext(),data);
        }
        EventBus.getDefault().post(new RegisterFinishEvent());
        finish();
    }

    @Override
    public void registerSuccess() {

    }
}
