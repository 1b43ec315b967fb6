/*
 * Runs one SMS-verified screen that either binds or unbinds an external account, with the mode
 * taken from the intent's bindFlag extra. Tapping the code button asks the presenter to send a
 * code. sendCaptchaSuccess then starts a countdown that keeps the button disabled until the
 * countdown finishes. Confirm checks the inputs and calls bindAccount or unbindAccount, and either
 * success callback closes the screen. Bind mode also shows a real-name field and requires it to be
 * filled in.
 */
package com.calridex.yigong.me.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.mvp.contract.BindAccountContract;
import com.calridex.yigong.me.mvp.model.BindAccountModel;
import com.calridex.yigong.me.mvp.presenter.BindAccountPresenter;

@Route(path = "/me/bind/account/activity")
public class BindAccountActivity extends BaseMvpActivity<BindAccountModel, BindAccountContract.View,
        BindAccountPresenter> implements BindAccountContract.View {
    /**
     * initView reads this flag to choose which views to show, so initData must set it before
     * initView runs.
     */
    private boolean bindFlag = false;
    @BindView(R2.id.phone)
    TextView phone;
    @BindView(R2.id.verCode)
    ClearEditText verCode;
    @BindView(R2.id.btnVerCode)
    TextView btnVerCode;

    @BindView(R2.id.realName)
    ClearEditText realName;
    @BindView(R2.id.realNameItem)
    LinearLayout realNameItem;
    @BindView(R2.id.inputLine)
    View inputLine;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.title)
    TextView title;
    /**
     * The authorization code taken from the intent is used only in bind mode, when it is passed to
     * bindAccount.
     */
    private String authorizationCode;

    /**
     * Counts down 59000 ms in ticks of 1000 ms. Each tick shows the remaining whole seconds
     * rounded up: for example, 58400 ms left gives 58 + 1 = 59.
     */
    private CountDownTimer timer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long l) {
            btnVerCode.setText((l / 1000 + 1) + "秒后可重发");
        }

        @Override
        public void onFinish() {
            // Restores the button's label and re-enables it, undoing the disable done in
            // sendCaptchaSuccess.
            btnVerCode.setText("重新发送");
            btnVerCode.setEnabled(true);
        }
    };

    @Override
    public BindAccountPresenter injectPresenter() {
        return new BindAccountPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.bind_account_act_layout;
    }

    @Override
    public void initData() {
        // A missing extra gives false, so the screen opens in unbind mode by default.
        bindFlag = getIntent().getBooleanExtra("bindFlag", false);
        authorizationCode = getIntent().getStringExtra("data");
    }

    @Override
    public void initView() {
        setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.account_close);
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
        // Bind mode shows the real-name row with its input divider and hides the plain divider;
        // unbind mode does the opposite.
        if (bindFlag) {
            realNameItem.setVisibility(View.VISIBLE);
            inputLine.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
        } else {
            realNameItem.setVisibility(View.GONE);
            inputLine.setVisibility(View.GONE);
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setData() {
        // The regex keeps the first three and last four digits of an 11-digit run and masks the
        // middle four, so 13812345678 becomes 138****5678. A string with no match is shown
        // unchanged.
        phone.setText("手机号" + SPUtils.getAccountPhone(getContext()).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
    }

    @OnClick(R2.id.btnVerCode)
    public void btnVerCode(View view) {
        // Passes the current mode on to the presenter along with the send request.
        presenter.sendCaptcha(bindFlag);
    }

    @OnClick(R2.id.btnConfirm)
    public void btnConfirm(View view) {
        String name = realName.getText().toString();
        String code = verCode.getText().toString();
        if (bindFlag) {
            // The real name is required only in bind mode, and it is checked before the code.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请输入第三方绑定的真实姓名");
                return;
            }
        }
        // If the code fails verification, the method stops here without calling the presenter.
        if (!InputVerify.verifyCode(code)) {
            return;
        }
        if (bindFlag) {
            // The type extra defaults to 1 when the intent does not carry it.
            presenter.bindAccount(authorizationCode, getIntent().getIntExtra("type", 1), name, code);
        } else {
            presenter.unbindAccount(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish calls from touching the button after the
        // activity is destroyed.
        timer.cancel();
    }

    @Override
    public void sendCaptchaSuccess() {
        // The button is disabled while the countdown runs, so the user cannot request another code
        // until onFinish re-enables it.
        timer.start();
        btnVerCode.setEnabled(false);
    }

    @Override
    public void bindSuccess() {
        // Both success paths simply close the screen.
        finish();
    }

    @Override
    public void unbindSuccess() {
        finish();
    }
}
