/*
 * Lets the user choose one of two registration roles and forwards the choice to the next screen.
 * The type extra chooses the route. Type 2 means the user came from the third-party phone-binding
 * screen, so the choice goes to ThirdRegisterActivity with the carried WxBindRequest. Any other
 * type opens RegisterActivity. The screen has no presenter and finishes when RegisterFinishEvent
 * arrives, so it leaves the back stack once registration completes.
 */
package com.calridex.yigong.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.calridex.yigong.account.R;
import com.calridex.yigong.account.event.RegisterFinishEvent;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoleActivity extends BaseMvpActivity {

    /**
     * Intent key for the route. The value defaults to 1, and ThirdBindPhoneActvity sends 2.
     */
    public static final String TYPE = "type";
    private int type = 1;

    /**
     * Null unless the intent carries a data extra. It is used only on the type 2 route.
     */
    private WxBindRequest request;

    @Override
    public int onBindLayout() {
        return R.layout.role_act_layout;
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra(TYPE,1);
        request = (WxBindRequest) getIntent().getSerializableExtra("data");
        setTitle("");
        super.setLoginFlag(false);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_white));
        // Type 1 shows a close icon; any other type shows a back icon.
        if (type == 1){
            mToolbar.setNavigationIcon(R.mipmap.account_close);
        }else{
            mToolbar.setNavigationIcon(R.mipmap.account_back);
        }
    }

    @Override
    public void setData() {

    }

    /**
     * The screen has no presenter because its only logic is navigation.
     */
    @Override
    public BasePresenter injectPresenter() {
        return null;
    }


    @OnClick(R.id.gotoRepair)
    public void gotoRepair(View view){

        // Both buttons branch on type in the same way and differ only in the role value they pass.
        if (type == 2){

            Intent intent = new Intent(getContext(),ThirdRegisterActivity.class);
            // role  1 车主 2 技师
            intent.putExtra("role",2);
            intent.putExtra("data",request);
            startActivity(intent);

        }else{

            Intent intent = new Intent(getContext(),RegisterActivity.class);
            // role  1 车主 2 技师
            intent.putExtra("role",2);
            startActivity(intent);
        }
    }

    @OnClick(R.id.gotoOwner)
    public void gotoOwner(View view){

        if (type == 2){

            Intent intent = new Intent(getContext(),ThirdRegisterActivity.class);
            // role  1 车主 2 技师
            intent.putExtra("role",1);
            intent.putExtra("data",request);
            startActivity(intent);

        }else{
            Intent intent = new Intent(getContext(),RegisterActivity.class);
            // role  1 车主 2 技师
            intent.putExtra("role",1);
            startActivity(intent);
        }

    }

    /**
     * Runs on the main thread, so finish is called on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterFinishEvent registerFinishEvent){

        finish();
    }


}
