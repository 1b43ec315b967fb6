/*
 * Login screen that checks the account and password are non-empty, saves the account text for
 * prefilling, and sends a LoginRequest through the presenter. The presenter answers through
 * loginSuccess or setData(StoreInfoResponse); both open StoreActivity and finish this screen.
 * setData also stores the store info with UserInfoUtil and passes it as the "data" extra. A
 * checkbox toggles password visibility and is visible only while the password field has focus.
 */
package com.calridex.yigong.store.activity;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.request.store.LoginRequest;
import com.calridex.yigong.middleware.util.UserInfoUtil;
import com.calridex.yigong.store.R;
import com.calridex.yigong.store.mvp.contract.LoginContract;
import com.calridex.yigong.store.mvp.model.LoginModel;
import com.calridex.yigong.store.mvp.presenter.LoginPresenter;

@Route(path = "/store/login/activity")
public class LoginActivity extends BaseMvpActivity<LoginModel, LoginContract.View, LoginPresenter>
        implements LoginContract.View {

    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.btnPwShow)
    CheckBox btnPwShow;

    @Override
    public LoginPresenter injectPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.store_login_act_layout;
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
        mToolbar.setNavigationIcon(null);
        // Showing the toggle only while the password field has focus hides it whenever focus moves
        // to the account field.
        password.setOnFocusChangeListener(hasFocus -> {
            if (hasFocus) {
                btnPwShow.setVisibility(View.VISIBLE);
            } else {
                btnPwShow.setVisibility(View.GONE);
            }
        });
        // Returning false leaves the long press unconsumed, so the listener has no effect on what
        // the button does.
        btnLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @Override
    public void setData() {
        // Prefills the account saved by btnLogin; with nothing saved, the default empty value is
        // shown.
        phone.setText(String.valueOf(SPUtils.get(getContext(), "account", "")));
    }

    @OnClick(R.id.btnLogin)
    public void btnLogin(View v) {
        String phoneStr = phone.getText().toString();
        String passStr = password.getText().toString();
        // The checks run in order: an empty account stops before the password is looked at, and
        // each stop shows its own toast.
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtil.showToast("请输入用户名@店铺编码格式的账号");
            return;
        }
        if (TextUtils.isEmpty(passStr)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // Saved before the request is sent, so the account is prefilled next time even if the
        // login fails.
        SPUtils.put(getContext(), "account", phoneStr);
        LoginRequest request = new LoginRequest();
        request.setAccountName(phoneStr);
        request.setPassword(passStr);
        presenter.login(request);
    }

    @OnClick(R.id.btnPwShow)
    public void btnPwShow(View view) {
        // 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), the masked type the
        // else branch sets. Any other type falls to the else branch and becomes masked.
        // setSelection puts the cursor back at the end after the type change.
        if (password.getInputType() == 129) {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(true);

        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            password.setSelection(password.getText().length());
            btnPwShow.setChecked(false);
        }
    }

    @OnClick(R.id.tips2)
    public void tips2(View view) {
        // Opens the agreement screen through the router, passing the title and agreement name as
        // string extras.
        ARouter.getInstance().build("/account/private/agreement/activity")
                .withString("title", "用户协议及隐私政策")
                .withString("name", "店铺协议")
                .navigation();
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(getContext(), StoreActivity.class));
        finish();
    }

    @Override
    public void setData(StoreInfoResponse info) {
        // The store info is saved before StoreActivity starts and is also passed to it as the
        // "data" extra.
        UserInfoUtil.saveStoreInfo(getContext(),info);
        Intent intent = new Intent(getContext(), StoreActivity.class);
        intent.putExtra("data",info);
        startActivity(intent);
        finish();
    }
}
