/*
 * Confirms binding an existing account by captcha, using a WxBindRequest and a WxBindResponse
 * passed in the intent. The response's user type decides the boolean sent to WxBindPresenter for
 * both sending the code and binding: true for "Artificer", false otherwise. When the presenter
 * reports a sent code, a 59-second countdown disables the resend button. bindSuccess posts
 * RegisterFinishEvent and closes the screen, and onDestroy stops the timer.
 */
package com.calridex.yigong.account.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.yigong.account.R;
import com.calridex.yigong.account.R2;
import com.calridex.yigong.account.event.RegisterFinishEvent;
import com.calridex.yigong.account.mvp.contract.WxBindContract;
import com.calridex.yigong.account.mvp.model.WxBindModel;
import com.calridex.yigong.account.mvp.presenter.WxBindPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.account.WxBindResponse;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import org.greenrobot.eventbus.EventBus;

public class ThirdVerCodeActvity extends BaseMvpActivity<WxBindModel, WxBindContract.View, WxBindPresenter> implements WxBindContract.View {
        @BindView(R2.id.verCode)
        EditText verCode;
        @BindView(R2.id.btnVerCode)
        TextView btnVerCode;

        /**
         * Read from the "request" extra. btnBind writes the typed captcha into this same object
         * before passing it on.
         */
        private WxBindRequest request;
        /**
         * Read from the "data" extra. Only its user type is used, to choose the flag given to the
         * presenter.
         */
        private WxBindResponse response;
        private CountDownTimer timer = new CountDownTimer(59000, 1000) {
                @Override
                public void onTick(long l) {
                        // Shows whole seconds plus one, so l = 58400 displays 59 and the last tick
                        // displays 1 rather than 0.
                        btnVerCode.setText(l / 1000 + 1 + "秒后可重发");
                }

                @Override
                public void onFinish() {
                        btnVerCode.setText("重新发送");
                        btnVerCode.setEnabled(true);
                }
        };

        @Override
        public WxBindPresenter injectPresenter() {
                return new WxBindPresenter(this);
        }

        @Override
        public int onBindLayout() {
                return R.layout.third_ver_code_act_layout;
        }

        @Override
        public void initData() {
                setTitle("");
                setLoginFlag(false);
                request = (WxBindRequest) this.getIntent().getSerializableExtra("request");
                response = (WxBindResponse) this.getIntent().getSerializableExtra("data");
        }

        @Override
        public void initView() {
                StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
                mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
                mToolbar.setNavigationIcon(R.mipmap.account_back);
        }


        @OnClick({R2.id.btnBind})
        public void btnBind(View view) {
                // The captcha format is checked before the extras, so an invalid code stops here
                // even when the data is missing.
                if (!InputVerify.verifyCode(verCode.getText().toString()))
                        return;

                if (request == null || response == null) {
                        ToastUtil.showToast("数据异常");
                } else if (response.getUserType().equals("Artificer")) {
                        // The captcha is set on the request received from the intent, so a later
                        // bind reuses that object with the new code.
                        request.setCaptcha(verCode.getText().toString());
                        presenter.wxBind(request, true);
                } else {
                        request.setCaptcha(verCode.getText().toString());
                        presenter.wxBind(request, false);
                }
        }

        @OnClick({R2.id.btnVerCode})
        public void btnVerCode(View view) {
                if (request == null || response == null) {
                        ToastUtil.showToast("数据异常");
                } else if (response.getUserType().equals("Artificer")) {
                        presenter.wxSendCode(request.getCellphone(), true);
                } else {
                        presenter.wxSendCode(request.getCellphone(), false);
                }
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Cancelling stops further ticks from updating the button after the activity is
                // destroyed.
                timer.cancel();
        }

        @Override
        public void setData() {

        }

        @Override
        public void sendCaptchaSuccess() {
                timer.start();
                btnVerCode.setEnabled(false);
        }

        @Override
        public void bindSuccess() {
                // The event is posted before finish(), so subscribers learn that the bind is done
                // as this screen closes.
                EventBus.getDefault().post(new RegisterFinishEvent());
                finish();
        }
}
