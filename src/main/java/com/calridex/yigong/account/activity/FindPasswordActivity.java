/*
 * Runs the reset-password screen. The user enters a phone number, asks for a verification code,
 * and submits phone, code and new password to ResetPasswordPresenter. The presenter answers
 * through sendCaptchaSuccess, which disables the send button and starts a resend countdown, and
 * through resetPwSuccess, which closes the screen. Views come from
 * FindPasswordActivity_ViewBinding, so the bound fields are set only after binding. The timer is
 * the one piece of state shared across callbacks.
 */
package com.calridex.yigong.account.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.yigong.account.R;
import com.calridex.yigong.account.R2;
import com.calridex.yigong.account.mvp.contract.ResetPasswordContract;
import com.calridex.yigong.account.mvp.model.ResetPasswordModel;
import com.calridex.yigong.account.mvp.presenter.ResetPasswordPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;

public class FindPasswordActivity extends BaseMvpActivity<ResetPasswordModel, ResetPasswordContract.View,
        ResetPasswordPresenter> implements ResetPasswordContract.View {

    @BindView(R2.id.phone)
    ClearEditText phone;
    @BindView(R2.id.password)
    ClearEditText password;
    @BindView(R2.id.verCode)
    ClearEditText verCode;
    @BindView(R2.id.btnPwShow)
    CheckBox btnPwShow;
    /**
     * Counts down 59 seconds in one-second ticks. Each tick shows whole seconds left plus one, so
     * 58400 ms left gives 58 + 1 = 59. onFinish restores the label and enables the button again.
     * Because it writes to btnVerCode, it must start only after view binding.
     */
    private CountDownTimer timer = new CountDownTimer(59 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            btnVerCode.setText((l / 1000 + 1) + "秒后可重发");
        }

        @Override
        public void onFinish() {
            btnVerCode.setText("重新发送");
            btnVerCode.setEnabled(true);
        }
    };
    @BindView(R2.id.btnVerCode)
    TextView btnVerCode;

    @Override
    public void setData() {

    }

    @Override
    public ResetPasswordPresenter injectPresenter() {
        return new ResetPasswordPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.find_password_act_layout;
    }

    @Override
    public void initData() {
        setTitle("");
        setLoginFlag(false);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
        mToolbar.setNavigationIcon(R.mipmap.account_close);
        // The show-password checkbox is visible only while the password field has focus.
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

    @OnClick(R2.id.btnPwShow)
    public void btnPwShow(View view) {
        // Alternates between input types 129 and 145. Any type other than 129 switches to 129, and
        // the checkbox follows the chosen type.
        if (password.getInputType() == 129) {
            password.setInputType(145);
            // Puts the cursor back at the end of the text after the input type changes.
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(true);
        } else {
            password.setInputType(129);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(false);
        }
    }

    @OnClick(R2.id.btnVerCode)
    public void btnVerCode(View view) {
        // An invalid phone number stops here, and the presenter is never called.
        if (!InputVerify.verifyPhone(phone.getText().toString())) {
            return;
        }
        SendCaptchaRequest request = new SendCaptchaRequest();
        request.setCellphone(phone.getText().toString());
        presenter.sendCaptcha(request);
    }

    @OnClick(R2.id.btnConfirm)
    public void btnConfirm(View view) {
        String phoneStr = phone.getText().toString();
        String passwordStr = password.getText().toString();
        String verCodeStr = verCode.getText().toString();

        // Checks run phone first, then code, then password. The first failure returns, so later
        // fields go unchecked.
        if (!InputVerify.verifyPhone(phoneStr)) {
            return;
        }

        if (!InputVerify.verifyCode(verCodeStr)) {
            return;
        }

        if (!InputVerify.verifyPassword(passwordStr)) {
            return;
        }

        // The reset reuses RegisterRequest and fills only phone, captcha and the new password.
        RegisterRequest request = new RegisterRequest();
        request.setCellphone(phoneStr);
        request.setCaptcha(verCodeStr);
        request.setPassword(passwordStr);
        presenter.resetPw(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops pending ticks from writing to btnVerCode once the screen is destroyed.
        timer.cancel();
    }

    @Override
    public void resetPwSuccess() {
        finish();
    }

    @Override
    public void sendCaptchaSuccess() {
        // The countdown starts only once the presenter reports the code was sent. On any other
        // outcome the button stays enabled for another try.
        timer.start();
        btnVerCode.setEnabled(false);
    }
}
