/*
 * Shows a bank-card binding page inside a WebView and moves to the card list once the page
 * requests the bind return address. initData reads the payment line id from the intent, and
 * initView builds and configures the WebView. setData() asks the presenter for the page only when
 * that id is non-empty. The presenter answers through setData(response) or onFail, and both
 * failure paths show a toast and close the screen. The WebView client drives the loading, content
 * and network-error views, and onDestroy detaches and destroys the WebView.
 */
package com.calridex.yigong.cart.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calridex.yigong.cart.R;
import com.calridex.yigong.cart.R2;
import com.calridex.yigong.cart.mvp.contract.KhpayBankAddContract;
import com.calridex.yigong.cart.mvp.model.KhpayBankAddModel;
import com.calridex.yigong.cart.mvp.presenter.KhpayBankAddPresenter;
import com.calridex.yigong.common.base.BaseMvpActivity;
import com.calridex.yigong.common.util.StatusBarUtils;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.cart.KhpayBankAddResponse;

public class KhpayBankAddActivity extends BaseMvpActivity<KhpayBankAddModel, KhpayBankAddContract.View, KhpayBankAddPresenter> implements KhpayBankAddContract.View {

    @BindView(R2.id.contentLayout)
    FrameLayout contentLayout;
    private boolean orderFlag;
    private String paymentLineId;
    /**
     * Held so the WebView client can compare each request against its bind return URL. It is null
     * until the presenter answers.
     */
    private KhpayBankAddResponse response;
    private WebView webView;
    // 是否显示网络错误布局
    private boolean isShowFail = false;

    @Override
    public KhpayBankAddPresenter injectPresenter() {
        return new KhpayBankAddPresenter(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.hkpay_bank_add_layout;
    }

    @Override
    public void initData() {
        setEveFlag(false);
        paymentLineId = getIntent().getStringExtra("paymentLineId");
        orderFlag = getIntent().getBooleanExtra("orderFlag", false);
    }

    @Override
    public void initView() {
        setTitle("绑定银行卡");
        StatusBarUtils.setStatusBarMode(this, true, R.color.bg_color);
        mToolbar.setNavigationIcon(R.mipmap.shop_back);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_color));
        // Created in code with the application context and added to the bound container, not
        // declared in the layout; onDestroy removes and destroys it.
        webView = new WebView(getApplicationContext());
        contentLayout.addView(webView);
        WebSettings legalSet = webView.getSettings();
        legalSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
        legalSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        legalSet.setBuiltInZoomControls(false);
        legalSet.setJavaScriptEnabled(true);
        legalSet.setJavaScriptCanOpenWindowsAutomatically(true);
        legalSet.setSupportZoom(false);
        legalSet.setUseWideViewPort(false);
        legalSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持内容重新布局
        legalSet.setLoadWithOverviewMode(true);
        legalSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        legalSet.setDatabaseEnabled(true);                 //开启 database storage API 功能
        legalSet.setDomStorageEnabled(true);               //开启 DOM storage API 功能
        webView.setWebViewClient(new WebViewClient() {
            // 拦截到绑卡回调地址时跳转到银行卡列表
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Matches only a URL string exactly equal to the bind return URL, and only after a
                // response has arrived and the payment line id is set. On a match the list screen
                // opens with the same payment line id and this screen finishes.
                if (!TextUtils.isEmpty(paymentLineId) && response != null && request.getUrl().toString().equals(response.getBindReturnUrl())) {
                    Intent intent = new Intent(getContext(), KhpayBankListActivity.class);
                    intent.putExtra("paymentLineId", paymentLineId);
                    startActivity(intent);
                    finish();
                }
                // Always defers to the default, so the request itself still goes ahead even when
                // it triggers the switch to the list.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView; returning true tells WebView
                // the app has handled it.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset for each load, so an error from an earlier page does not keep a later
                // successful page hidden.
                isShowFail = false;
                showInitLoadView();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, so the flag keeps the error view
                // on screen instead of revealing the page.
                if (!isShowFail) {
                    // 显示webview布局
                    contentLayout.setVisibility(View.VISIBLE);
                    hideInitLoadView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Set before the error view is shown, so the onPageFinished that follows skips
                // hiding it.
                isShowFail = true;
                showNetWorkErrView();
            }
        });
    }

    @Override
    public void setData() {
        // Without a payment line id no request is made, so no page is ever loaded.
        if (!TextUtils.isEmpty(paymentLineId))
            presenter.hkpayBankAdd(paymentLineId);
    }

    @Override
    public void setData(KhpayBankAddResponse response) {
        this.response = response;
        // A null response or empty HTML counts as failure: a toast and finish, with no page load.
        if (response != null && !TextUtils.isEmpty(response.getHtmlContent())) {
            // The HTML is loaded with the response's base URL, so its relative links and resources
            // resolve against that address; no history URL is given.
            webView.loadDataWithBaseURL(response.getKypayBaseUrl(), response.getHtmlContent(), "text/html", "utf-8", null);
        } else {
            ToastUtil.showToast("支付失败");
            finish();
        }
    }

    @Override
    public void onFail() {
        ToastUtil.showToast("支付失败");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            contentLayout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
