/*
 * Shows the user's own referral code and a form for binding someone else's. The UserInfoResponse
 * from the intent decides which parts are visible. The presenter generates or binds a code and
 * reports back through generateSuccess or bindSuccess. Each of these updates the local response,
 * redraws through setData(), and posts a UserInfoRefreshEvent so other screens can reload the
 * user.
 */
package com.calridex.yigong.me.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.StatusBarUtil;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.common.view.ClearEditText;
import com.calridex.yigong.me.R;
import com.calridex.yigong.me.R2;
import com.calridex.yigong.me.mvp.contract.ReferralCodeContract;
import com.calridex.yigong.me.mvp.model.ReferralCodeModel;
import com.calridex.yigong.me.mvp.presenter.ReferralCodePresenter;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.event.UserInfoRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class ReferralCodeActivity extends BaseMvpActivity<ReferralCodeModel, ReferralCodeContract.View, ReferralCodePresenter> implements ReferralCodeContract.View {

    @BindView(R2.id.referralCodeOwnerLayout)
    ConstraintLayout referralCodeOwnerLayout;
    @BindView(R2.id.referralCodeOwner)
    TextView referralCodeOwner;
    @BindView(R2.id.inputLayout)
    ConstraintLayout inputLayout;
    @BindView(R2.id.openReferralCode)
    TextView openReferralCode;
    @BindView(R2.id.referralCode)
    ClearEditText referralCode;

    /**
     * User snapshot from the intent. The two success callbacks change it in place before setData()
     * redraws it.
     */
    private UserInfoResponse response;

    @Override
    public ReferralCodePresenter injectPresenter() {
        return new ReferralCodePresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.referral_code_act_layout;
    }

    @Override
    public void initData() {
        // The toolbar is turned off, and the layout's own btnBack closes the screen instead.
        setEnableToolbar(false);
        response = (UserInfoResponse) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        setTitle("推荐好友");

        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    @Override
    public void setData() {
        // With no code yet, the generate button replaces the owner block. The input form stays
        // visible until a referrer is bound.
        if (response != null) {
            if (TextUtils.isEmpty(response.getReferralCode())) {
                referralCodeOwnerLayout.setVisibility(View.GONE);
                openReferralCode.setVisibility(View.VISIBLE);
            } else {
                referralCodeOwnerLayout.setVisibility(View.VISIBLE);
                openReferralCode.setVisibility(View.GONE);
            }
            referralCodeOwner.setText(response.getReferralCode());
            if (response.isBoundReferrerFlag()) {
                inputLayout.setVisibility(View.GONE);
            } else {
                inputLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // A missing snapshot leaves every view in its layout default and shows only the
            // data-error toast.
            ToastUtil.showToast("数据异常");
        }
    }

    @OnClick(R2.id.btnBack)
    public void btnBack(View v) {
        finish();
    }

    @OnClick(R2.id.openReferralCode)
    public void openReferralCode(View v) {
        // 生成推荐码
        presenter.generateReferralCode();
    }

    @OnClick(R2.id.btnCopy)
    public void btnCopy(View v) {
        // Copies only when a code exists. Otherwise the data-error toast is shown.
        if (response != null && !TextUtils.isEmpty(response.getReferralCode())) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", response.getReferralCode()));
            ToastUtil.showToast("复制成功");
        } else {
            ToastUtil.showToast("数据异常");
        }
    }

    /**
     * 绑定推荐码
     */
    @OnClick(R2.id.btnBind)
    public void btnBind(View v) {
        // Input must be non-empty and exactly 6 characters long, whatever the characters are. For
        // example, "12345" is rejected and "ABC123" is sent to the presenter.
        if (TextUtils.isEmpty(referralCode.getText().toString())) {
            ToastUtil.showToast("请输入邀请码");
            return;
        }
        if (referralCode.getText().toString().length() != 6) {
            ToastUtil.showToast("请输入6位邀请码格式");
            return;
        }
        presenter.bindReferralCode(referralCode.getText().toString());
    }

    @Override
    public void generateSuccess(String result) {
        // The new code is stored in the snapshot and shown. If response is null, no update is made
        // and no refresh event is posted.
        if (response != null) {
            response.setReferralCode(result);
            setData();
            UserInfoRefreshEvent event = new UserInfoRefreshEvent();
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void bindSuccess() {
        if (response != null) {
            // Marking the referrer as bound makes setData() hide the input form.
            response.setBoundReferrerFlag(true);
            setData();
            UserInfoRefreshEvent event = new UserInfoRefreshEvent();
            EventBus.getDefault().post(event);
        }
    }
}
