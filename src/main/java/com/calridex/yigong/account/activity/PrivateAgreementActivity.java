/*
 * Shows a server-held agreement text under a white toolbar. initData reads the title and the
 * agreement name from the launching intent, setData hands that name to the presenter, and the
 * presenter answers through setDetail with the text to display.
 */
package com.calridex.yigong.account.activity;

import android.text.Html;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.account.R;
import com.calridex.yigong.account.mvp.contract.PrivateAgreementContract;
import com.calridex.yigong.account.mvp.model.PrivateAgreementModel;
import com.calridex.yigong.account.mvp.presenter.PrivateAgreementPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.StatusBarUtils;

/**
 * Shows the agreement the server holds under the "name" extra, titled by the "title" extra.
 * Readable while logged out.
 */
@Route(path = "/account/private/agreement/activity")
public class PrivateAgreementActivity extends BaseMvpActivity<PrivateAgreementModel, PrivateAgreementContract.View, PrivateAgreementPresenter>
        implements PrivateAgreementContract.View {

    private TextView agreementText;

    /**
     * Agreement key from the "name" extra; it stays null when the extra is absent and is passed on
     * as is.
     */
    private String name;

    @Override
    public PrivateAgreementPresenter injectPresenter() {
        return new PrivateAgreementPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.private_agreement_act_layout;
    }

    @Override
    public void initData() {
        setLoginFlag(false);
        String title = getIntent().getStringExtra("title");
        // A missing title extra becomes an empty title rather than null.
        setTitle(title == null ? "" : title);
        name = getIntent().getStringExtra("name");
    }

    @Override
    public void initView() {
        agreementText = findViewById(R.id.agreementText);
        StatusBarUtils.setStatusBarMode(this, true, R.color.color_white);
        // Paints the toolbar white to match the white status bar colour set on the line above.
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white));
        mToolbar.setNavigationIcon(R.mipmap.account_back);
    }

    @Override
    public void setData() {
        // Uses the name stored by initData, so the request depends on initData having already run.
        presenter.getePrivateAgreement(name);
    }

    /**
     * For example "a\nb" becomes "a<br/>b" before parsing, so the newline survives as a line break
     * in the TextView; privateDetail must not be null here.
     */
    @Override
    public void setDetail(String privateDetail) {
        // The text may be HTML; plain text passes through unchanged apart from line breaks.
        agreementText.setText(Html.fromHtml(privateDetail.replace("\n", "<br/>")));
    }
}
