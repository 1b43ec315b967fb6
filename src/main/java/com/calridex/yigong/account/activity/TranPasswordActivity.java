/*
 * Sets or changes the trade password after the user confirms a captcha. setData shows the stored
 * account phone with its middle digits masked, and it shows or hides a hint depending on the
 * "platform" extra. Captcha sending and the password update both go through
 * UpdateTranPasswordPresenter. A successful send starts a 59-second countdown that disables the
 * resend button. A successful update stores true under "tranPasFlag" and closes the screen.
 */
package com.calridex.yigong.account.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.account.R;
import com.calridex.yigong.account.R2;
import com.calridex.yigong.account.mvp.contract.UpdateTranPasswordContract;
import com.calridex.yigong.account.mvp.model.UpdateTranPasswordModel;
import com.calridex.yigong.account.mvp.presenter.UpdateTranPasswordPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.request.account.UpdateTranPasswordRequest;

@Route(path = "/account/tran/password/activity")
public class TranPasswordActivity extends BaseMvpActivity<UpdateTranPasswordModel, UpdateTranPasswordContract.View, UpdateTranPasswordPresenter> implements UpdateTranPasswordContract.View {

        @BindView(R2.id.title)
        TextView title;
        @BindView(R2.id.phone)
        TextView phone;
        @BindView(R2.id.password)
        ClearEditText password;
        @BindView(R2.id.verCode)
        ClearEditText verCode;
        @BindView(R2.id.btnVerCode)
        TextView btnVerCode;
        @BindView(R2.id.btnPwShow)
        CheckBox btnPwShow;
        @BindView(R2.id.hint)
        TextView hint;

        private int platform;

        /**
         * Runs for 59000 ms with 1-second ticks. It is started by sendCaptchaSuccess and cancelled
         * in onDestroy.
         */
        private CountDownTimer timer = new CountDownTimer(59000, 1000) {
                @Override
                public void onTick(long l) {
                        btnVerCode.setText((l / 1000) + 1 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                        btnVerCode.setText("重新发送");
                        btnVerCode.setEnabled(true);
                }
        };

        @Override
        public UpdateTranPasswordPresenter injectPresenter() {
                return new UpdateTranPasswordPresenter(this);
        }

        @Override
        public int onBindLayout() {
                return R.layout.tran_password_act_layout;
        }

        @Override
        public void initData() {
                setTitle("");
                // The platform is 1 when the intent has no "platform" extra. Only a value of 2
                // hides the hint in setData.
                platform =  getIntent().getIntExtra("platform",1);
        }

        @Override
        public void initView() {
                mToolbar.setNavigationIcon(R.mipmap.account_close);
                title.setText("设置交易密码");
                StatusBarUtils.setStatusBarMode(this,true,R.color.color_white);
                mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_white));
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

        @Override
        public void setData() {
                // The first run of 3, 4 and 4 digits is rewritten, so "12345678901" becomes
                // "123****8901". A phone string with no such run is shown unchanged.
                phone.setText("手机号" + SPUtils.getAccountPhone(getContext()).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                if(platform == 2){
                        hint.setVisibility(View.GONE);
                }else{
                        hint.setVisibility(View.VISIBLE);
                }
        }

        @OnClick({R2.id.btnPwShow})
        public void btnPwShow(View view){
                // 129 is the masked text-password type; the visible variation is used with the text
                // class. The cursor is moved back to the end after each switch.
                if(password.getInputType() == 129){
                        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        password.setSelection(password.getText().length());
                        btnPwShow.setChecked(true);
                }else{
                        password.setInputType(129);
                        password.setSelection(password.getText().length());
                        btnPwShow.setChecked(false);
                }
        }

        @OnClick({R2.id.btnVerCode})
        public void btnVerCode(View view) {
                // Nothing is checked locally before this call, and no phone number is passed from
                // this screen.
                presenter.sendCodeUpdateTranPassword();
        }

        @OnClick({R2.id.btnConfirm})
        public void btnConfirm(View view) {
                String pwd = password.getText().toString();
                String code = verCode.getText().toString();

                // The captcha is checked first. A bad code stops the method before the password is
                // looked at.
                if(!InputVerify.verifyCode(code)){
                        return;
                }
                if (TextUtils.isEmpty(pwd)) {
                        ToastUtil.showToast("请输入交易密码");
                        return;
                } else if (pwd.length() < 6) {
                        ToastUtil.showToast("交易密码为6位数字");
                        return;
                }

                UpdateTranPasswordRequest request = new UpdateTranPasswordRequest();
                // The update flag comes from SPUtils.isTranPasFlag, read at the moment of each
                // submit.
                request.setUpdateFlag(SPUtils.isTranPasFlag(getContext()));
                request.setCaptcha(code);
                request.setPassword(pwd);
                presenter.updateTranPassword(request);

        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Cancelling keeps ticks from writing to the button after the screen is gone.
                timer.cancel();
        }

        @Override
        public void updateSuccess() {
                // true is stored under "tranPasFlag" only after the presenter reports success. A
                // failed update leaves the stored value unchanged.
                SPUtils.put(getContext(), "tranPasFlag",true);
                finish();
        }

        @Override
        public void sendCaptchaSuccess() {
                // The countdown begins only after a confirmed send, so a failed request leaves the
                // button usable.
                timer.start();
                btnVerCode.setEnabled(false);
        }
}
