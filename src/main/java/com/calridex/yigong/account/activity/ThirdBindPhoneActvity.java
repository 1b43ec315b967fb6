/*
 * Links a third-party authorization code, passed in the data extra, to a phone number the user
 * enters. WxPhoneCheckPresenter then checks whether that phone already has an account.
 * checkSuccess routes on the answer: an existing account goes to ThirdVerCodeActvity with the
 * response and the request, and a new one goes to RoleActivity in type 2 so the role choice
 * continues into third-party registration. The screen finishes when RegisterFinishEvent arrives.
 */
package com.calridex.yigong.account.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.yigong.account.R;
import com.calridex.yigong.account.event.RegisterFinishEvent;
import com.calridex.yigong.account.mvp.contract.WxPhoneCheckContract;
import com.calridex.yigong.account.mvp.model.WxPhoneCheckModel;
import com.calridex.yigong.account.mvp.presenter.WxPhoneCheckPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.InputVerify;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.middleware.entity.account.WxBindResponse;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdBindPhoneActvity extends BaseMvpActivity<WxPhoneCheckModel, WxPhoneCheckContract.View,WxPhoneCheckPresenter> implements WxPhoneCheckContract.View{

    @BindView(R.id.phone)
    ClearEditText phone;

    /**
     * Read once in initData. A null or empty value blocks binding.
     */
    private String authorizationCode;

    @Override
    public WxPhoneCheckPresenter injectPresenter() {
        return new WxPhoneCheckPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.third_bind_phone_act_layout;
    }

    @Override
    public void initData() {
        setTitle("");
        super.setLoginFlag(false);
        authorizationCode = getIntent().getStringExtra("data");
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_white));
        mToolbar.setNavigationIcon(R.mipmap.account_close);
    }

    @Override
    public void setData() {

    }

    @OnClick(R.id.btnBind)
    public void btnBind(View view){
        // A missing or empty authorization code stops with a toast before the phone number is
        // validated.
        if (TextUtils.isEmpty(authorizationCode)){
            ToastUtil.showToast("数据异常");
            return;
        }
        if (!InputVerify.verifyPhone(phone.getText().toString())){
            return;
        }
        WxBindRequest wxPhoneCheckRequest = new WxBindRequest();
        wxPhoneCheckRequest.setCellphone(phone.getText().toString());
        wxPhoneCheckRequest.setAuthorizationCode(authorizationCode);
        presenter.wxPhoneCheck(wxPhoneCheckRequest);

    }

    /**
     * data is used without a null check. RoleActivity reads type 2 as the third-party route and
     * forwards the request to ThirdRegisterActivity.
     */
    @Override
    public void checkSuccess(WxBindResponse data,WxBindRequest request) {
        if (data.isExistedFlag()){
            Intent intent = new Intent(getContext(),ThirdVerCodeActvity.class);
            intent.putExtra("data",data);
            intent.putExtra("request",request);
            intent.putExtra("type",2);
            startActivity(intent);

        }else{
            Intent intent = new Intent(getContext(),RoleActivity.class);
            intent.putExtra("data",request);
            intent.putExtra("type",2);
            startActivity(intent);

        }
    }

    /**
     * Runs on the main thread and closes this screen once registration completes further along the
     * flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterFinishEvent registerFinishEvent){
        finish();
    }


}
