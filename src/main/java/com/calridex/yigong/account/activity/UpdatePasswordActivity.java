/*
 * Lets the user change the account password through three masked fields for the old password, the
 * new password and the repeated new password. Each field has a show/hide CheckBox that is visible
 * only while that field has focus. On confirm, all three entries are validated with InputVerify
 * and the two new entries are compared. The old and new values are then sent as an
 * UpdatePasswordRequest to the presenter. updateSuccess() closes the screen. The BaseMvpActivity
 * overrides supply the presenter and the layout.
 */
package com.calridex.yigong.account.activity;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.account.R;
import com.calridex.yigong.account.R2;
import com.calridex.yigong.account.mvp.contract.UpdatePasswordContract;
import com.calridex.yigong.account.mvp.model.UpdatePasswordModel;
import com.calridex.yigong.account.mvp.presenter.UpdatePasswordPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.request.account.UpdatePasswordRequest;

/**
 * ARouter path; other code navigates to this screen by this exact string.
 */
@Route(path = "/account/update/password/activity")
public class UpdatePasswordActivity extends BaseMvpActivity<UpdatePasswordModel,
        UpdatePasswordContract.View, UpdatePasswordPresenter>
        implements UpdatePasswordContract.View{

    @BindView(R2.id.oldPassword)
    ClearEditText oldPassword;
    @BindView(R2.id.newPassword)
    ClearEditText newPassword;
    @BindView(R2.id.newPassword2)
    ClearEditText newPassword2;
    @BindView(R2.id.btnPwShowOld)
    CheckBox btnPwShowOld;
    @BindView(R2.id.btnPwShowNew)
    CheckBox btnPwShowNew;
    @BindView(R2.id.btnPwShowNew2)
    CheckBox btnPwShowNew2;

    @Override
    public UpdatePasswordPresenter injectPresenter() {
        // This instance becomes the presenter used in btnConfirm, with this activity passed in as
        // its view.
        return new UpdatePasswordPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.update_password_act_layout;
    }

    @Override
    public void initData() {
        // Clears the toolbar title text.
        setTitle("");
    }

    @Override
    public void initView() {
        // The status bar and toolbar are both set to white, and the navigation icon is replaced
        // with a close icon.
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),
                R.color.color_white));
        mToolbar.setNavigationIcon(R.mipmap.account_close);

        // Each CheckBox follows the focus of its own field, so a field's toggle is shown only
        // while that field is being edited.
        oldPassword.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (hasFocus) {
                    btnPwShowOld.setVisibility(View.VISIBLE);
                }else {
                    btnPwShowOld.setVisibility(View.GONE);
                }
            }
        });
        newPassword.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (hasFocus) {
                    btnPwShowNew.setVisibility(View.VISIBLE);
                }else {
                    btnPwShowNew.setVisibility(View.GONE);
                }
            }
        });
        newPassword2.setOnFocusChangeListener(new ClearEditText.OnFocusChangeListener() {
            @Override
            public void onFocusChange(boolean hasFocus) {
                if (hasFocus) {
                    btnPwShowNew2.setVisibility(View.VISIBLE);
                }else {
                    btnPwShowNew2.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setData() {

    }

    @OnClick(R2.id.btnPwShowOld)
    public void btnPwShowOld(View view){
        // 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), the masked state that
        // the else branch sets. Any other type, such as the visible form 1 | 144 = 145, falls to
        // the else branch and becomes masked again.
        if (oldPassword.getInputType() == 129) {
            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Puts the cursor back at the end of the text after the input type change.
            oldPassword.setSelection(oldPassword.getText().length());
            // The CheckBox is set from the field's new mode rather than left to the click, so both
            // stay in step.
            btnPwShowOld.setChecked(true);
        }else{
            oldPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            oldPassword.setSelection(oldPassword.getText().length());
            btnPwShowOld.setChecked(false);
        }
    }

    @OnClick(R2.id.btnPwShowNew)
    public void btnPwShowNew(View view){
        // Same toggle as btnPwShowOld, applied to the new-password field.
        if (newPassword.getInputType() == 129) {
            newPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            newPassword.setSelection(newPassword.getText().length());
            btnPwShowNew.setChecked(true);
        }else{
            newPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPassword.setSelection(newPassword.getText().length());
            btnPwShowNew.setChecked(false);
        }
    }

    @OnClick(R2.id.btnPwShowNew2)
    public void btnPwShowNew2(View view){
        // Same toggle as btnPwShowOld, applied to the repeated new-password field.
        if (newPassword2.getInputType() == 129) {
            newPassword2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            newPassword2.setSelection(newPassword2.getText().length());
            btnPwShowNew2.setChecked(true);
        }else{
            newPassword2.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            newPassword2.setSelection(newPassword2.getText().length());
            btnPwShowNew2.setChecked(false);
        }
    }

    @OnClick(R2.id.btnConfirm)
    public void btnConfirm(View view){
        String oldPwd = oldPassword.getText().toString();
        String newPwd = newPassword.getText().toString();
        String newPwd2 = newPassword2.getText().toString();

        // The fields are checked in order, and the first one that fails stops the submit; no toast
        // is shown here for these failures.
        if (!InputVerify.verifyPassword(oldPwd)) {
            return;
        }
        if (!InputVerify.verifyPassword(newPwd)) {
            return;
        }
        if (!InputVerify.verifyPassword(newPwd2)) {
            return;
        }
        // Only the two new entries are compared. For example, "abc123" and "abc124" show the
        // mismatch toast and nothing is sent.
        if (!newPwd.equals(newPwd2)) {
            ToastUtil.showToast("两次输入的密码不一致");
            return;
        }
        // Only the old and new passwords go into the request; newPwd2 was used only for the match
        // check.
        UpdatePasswordRequest request = new UpdatePasswordRequest();
        request.setOldPassord(oldPwd);
        request.setNewPassword(newPwd);

        presenter.updatePassword(request);
    }

    @Override
    public void updateSuccess() {
        finish();
    }
}
