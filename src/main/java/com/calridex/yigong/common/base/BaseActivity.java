/*
 * Base activity that builds each screen from a shared root layout of ViewStubs: an optional
 * toolbar, the subclass content, and lazily inflated loading, network-error and no-data
 * placeholders. onCreate fixes the order subclasses rely on: initData runs before any stub is
 * inflated, then the stubs are filled, ButterKnife and ARouter inject, and initView, initListener
 * and setData run. Afterwards the activity registers on EventBus, joins ActivityManager and
 * creates its progress dialog. A LoginCloseEvent finishes the activity unless loginFlag was
 * cleared.
 */
package com.calridex.yigong.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calridex.yigong.common.R;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.manager.ActivityManager;
import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.common.util.NetUtil;
import com.calridex.yigong.common.view.DialogRequestLoad;
import com.calridex.yigong.common.view.LoadingInitView;
import com.calridex.yigong.common.view.NetErrorView;
import com.calridex.yigong.common.view.NoDataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc: activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

	protected static final String TAG = "BaseActivity";

	//公用组件
	protected Toolbar mToolbar;//导航栏
	protected LoadingInitView mLoadingInitView;    //初始化加载视图
	protected NetErrorView mNetErrorView;    //网络错误视图
	protected NoDataView mNoDataView;    //无数据占位视图
	protected DialogRequestLoad requestLoad; //进度框
	protected TextView mTxtTitle;
	protected TextView rightText;
	protected ImageView btnRight;

	protected ViewStub viewStubToolbar, viewStubContent, viewStubInitLoading, viewStubTransLoading, viewStubError, viewStubNodata;
	private boolean enableToolbar = true;
	private boolean eveFlag = false;
	private boolean loginFlag = true;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//强制竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//设置公用容器
		setContentView(R.layout.activity_root);
		// Runs before the stubs are inflated, so a subclass can call setEnableToolbar or
		// setEveFlag here to change the toolbar; bound views are still null at this point.
		initData();
		initCommonView();
		// Binding after initCommonView lets ButterKnife find ids inside the inflated toolbar and
		// content layouts.
		ButterKnife.bind(this);
		ARouter.getInstance().inject(this);
		initView();
		initListener();
		setData();
		EventBus.getDefault().register(this);
		ActivityManager.getInstance().addActivity(this);
		// Created last, so a showTransLoadingView call made during setData finds no dialog and
		// shows nothing.
		initProgressDialog();
	}

	//获取ViewStub初始化公用组件
	protected void initCommonView() {
		viewStubToolbar = findViewById(R.id.view_stub_toolbar);
		viewStubContent = findViewById(R.id.view_stub_content);
		viewStubInitLoading = findViewById(R.id.view_stub_init_loading);
		viewStubTransLoading = findViewById(R.id.view_stub_trans_loading);
		viewStubError = findViewById(R.id.view_stub_error);
		viewStubNodata = findViewById(R.id.view_stub_nodata);
		// With the toolbar disabled, mToolbar, mTxtTitle, rightText and btnRight stay null, and
		// subclasses must not touch them.
		if (enableToolbar()) {
			viewStubToolbar.setLayoutResource(onBindToolbarLayout());
			View toolbar = viewStubToolbar.inflate();
			initToolbar(toolbar);
		}
		viewStubContent.setLayoutResource(onBindLayout());
		viewStubContent.inflate();
	}

	public abstract int onBindLayout();

	protected void initToolbar(View toolbarLayout) {
		mToolbar = toolbarLayout.findViewById(R.id.toolbar_root);
		mTxtTitle = toolbarLayout.findViewById(R.id.toolbar_title);
		rightText = toolbarLayout.findViewById(R.id.rightText);
		btnRight = toolbarLayout.findViewById(R.id.btnRight);
		// The chosen toolbar layout may lack toolbar_root; the title and button lookups are simply
		// left null in that case.
		if (null != mToolbar) {
			setSupportActionBar(mToolbar);
			// Hides the action bar's own title, because the text is shown in mTxtTitle by
			// onTitleChanged instead.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		if (mTxtTitle != null && !TextUtils.isEmpty(title)) {
			mTxtTitle.setText(title);
		}
		// A non-empty getTootBarTitle overrides the title given to setTitle; with the default "",
		// setTitle("移动和缩放") shows that text.
		String tootBarTitle = getTootBarTitle();
		if (mTxtTitle != null && !TextUtils.isEmpty(tootBarTitle)) {
			mTxtTitle.setText(tootBarTitle);
		}
	}

	@Override
	protected void onDestroy() {
		// The progress dialog is dismissed before teardown, then EventBus registration and the
		// ActivityManager entry are removed.
		dismissProgressDialog();
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		ActivityManager.getInstance().finishActivity(this);
	}

	public int onBindToolbarLayout() {
		// eveFlag picks the alternate toolbar layout; it only takes effect if set before
		// initCommonView runs.
		return eveFlag ? R.layout.common_toolbar_ele : R.layout.common_toolbar;
	}

	@Override
	public void finishActivity() {
		finish();
	}

	@Override
	public void initListener() {

	}

	public boolean enableToolbar() {
		return enableToolbar;
	}

	public void setEveFlag(boolean eveFlag) {
		this.eveFlag = eveFlag;
	}

	public void setEnableToolbar(boolean enableToolbar) {
		this.enableToolbar = enableToolbar;
	}

	public void setLoginFlag(boolean loginFlag) {
		this.loginFlag = loginFlag;
	}

	@Override
	public void showInitLoadView() {
		showInitLoadView(true);
	}

	@Override
	public void hideInitLoadView() {
		showInitLoadView(false);
	}

	@Override
	public void showTransLoadingView(String text) {
		showTransLoadingView(true, text);
	}

	@Override
	public void hideTransLoadingView() {
		showTransLoadingView(false, "");
	}

	@Override
	public void showNoDataView() {
		showNoDataView(true);
	}

	@Override
	public void showNoDataView(String text) {
		showNoDataView(true, text);
	}

	@Override
	public void hideNoDataView() {
		showNoDataView(false);
	}

	@Override
	public void hideNetWorkErrView() {
		showNetWorkErrView(false);
	}

	@Override
	public void showNetWorkErrView() {
		showNetWorkErrView(true);
	}

	/**
	 * Each placeholder is inflated from its stub on first use, even when asked to hide, and later
	 * calls only toggle visibility, since a ViewStub can be inflated once.
	 */
	private void showInitLoadView(boolean isShow) {
		if (mLoadingInitView == null) {
			mLoadingInitView = viewStubInitLoading.inflate().findViewById(R.id.view_init_loading);
		}
		mLoadingInitView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		mLoadingInitView.loading(isShow);
	}

	private void showNetWorkErrView(boolean isShow) {
		if (mNetErrorView == null) {
			mNetErrorView = viewStubError.inflate().findViewById(R.id.view_net_error);
			mNetErrorView.setRefreshBtnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Retry keeps the error view when NetUtil.checkNetToast returns false;
					// otherwise it hides the view and reruns setData to reload.
					if (!NetUtil.checkNetToast()) {
						return;
					}
					hideNetWorkErrView();
					setData();
				}
			});
		}
		mNetErrorView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	private void showNoDataView(boolean isShow) {
		if (mNoDataView == null) {
			mNoDataView = viewStubNodata.inflate().findViewById(R.id.view_no_data);
		}
		mNoDataView.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	private void showNoDataView(boolean isShow, String text) {
		showNoDataView(isShow);
		if (isShow) {
			// The text is applied only when showing; hiding leaves the previous text in place.
			mNoDataView.setNoDataText(text);
		}

	}

	private void showTransLoadingView(boolean isShow, String text) {
		if (isShow) {
			showProgressDialog(text);
		} else {
			dismissProgressDialog();
		}

	}

	private void initProgressDialog() {
		if (requestLoad == null) {
			// Built once with a default message; showProgressDialog replaces the message each time
			// it opens the dialog.
			requestLoad = DialogRequestLoad.getInstance(this, "请稍等...", false, null);
			requestLoad.setCancelable(false);
		}
	}

	private void showProgressDialog(String text) {
		if (requestLoad == null) {
			return;
		}
		// An already visible dialog keeps its current message; empty text falls back to "加载中...".
		if (!requestLoad.isShowing()) {
			if (TextUtils.isEmpty(text)) {
				requestLoad.setMessage("加载中...");
			} else {
				requestLoad.setMessage(text);
			}
			requestLoad.show();
		}

	}

	private void dismissProgressDialog() {
		if (requestLoad != null && requestLoad.isShowing()) {
			requestLoad.dismiss();
		}
	}

	public Context getContext() {
		return this;
	}

	public String getTootBarTitle() {
		return "";
	}

	public abstract void initData();

	public abstract void initView();

	public abstract void setData();

	/**
	 * 登录关闭
	 */

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LoginCloseEvent colorEvent) {
		// Activities that called setLoginFlag(false) stay open when the login screen closes.
		if (loginFlag) {
			finish();
		}
	}
}
