/*
 * Base fragment that builds every screen inside one root layout of ViewStubs. onCreateView
 * inflates the toolbar stub (when enabled) and the subclass content stub, then binds views and
 * registers on EventBus. The loading, empty and network-error stubs are inflated only the first
 * time they are shown. The lifecycle calls the subclass hooks in the order initData, initView,
 * initListener, then setData; with lazy loading, setData waits until the view exists and the page
 * is visible. A blocking progress dialog created in onCreate backs the transient loading calls and
 * is dismissed in onDestroy.
 */
package com.calridex.yigong.common.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.calridex.yigong.common.R;
import com.calridex.yigong.common.event.common.BaseFragmentEvent;
import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.common.util.NetUtil;
import com.calridex.yigong.common.util.log.KLog;
import com.calridex.yigong.common.view.DialogRequestLoad;
import com.calridex.yigong.common.view.LoadingInitView;
import com.calridex.yigong.common.view.NetErrorView;
import com.calridex.yigong.common.view.NoDataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected final static String TAG = "BaseFragment";

    /**
     * Host activity, cast in onCreate. The host must be an RxAppCompatActivity or the cast throws.
     * The toolbar setup, finishActivity and the presenter lifecycle binding all use it.
     */
    protected RxAppCompatActivity mActivity;
    protected View mView;

    /**
     * Together with isViewVisable this flag gates lazyLoad: both must be true for setData to run,
     * and lazyLoad clears both afterwards.
     */
    private boolean isViewCreated = false;
    private boolean isViewVisable = false;
    /**
     * Read through enableToolbar() only while initCommonView runs, so setEnableToolbar takes
     * effect only if called before onCreateView.
     */
    private boolean enableToolbar = true;
    protected ViewStub viewStubToolbar;
    protected ViewStub viewStubContent;
    protected ViewStub viewStubInitLoading;
    protected ViewStub viewStubTransLoading;
    protected ViewStub viewStubNodata;
    protected ViewStub viewStubError;
    protected Toolbar mToolbar;
    protected TextView mTxtTitle;
    /**
     * The three state views start null and are created from their stubs on first show. The null
     * checks keep each stub from being inflated twice, which a ViewStub does not allow once it has
     * replaced itself in its parent.
     */
    protected LoadingInitView mLoadingInitView;
    protected NetErrorView mNetErrorView;
    protected NoDataView mNoDataView;
    protected DialogRequestLoad requestLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (RxAppCompatActivity) getActivity();
        ARouter.getInstance().inject(this);
        // initData runs before any view exists, so it must not touch views. The dialog is built
        // here from getContext() so it is ready before any show call.
        initData();
        initProgressDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_root,container,false);
        // Content is inflated before ButterKnife.bind so the subclass's bound fields can be found
        // in it.
        initCommonView(mView);
        // Guarded because EventBus throws when the same subscriber registers twice, which can
        // happen when the view is recreated for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this,mView);
        initView(mView);
        initListener();
        return mView;
    }

    public abstract int onBindLayout();

    public int onBindToolbarLayout(){
        return R.layout.common_toolbar;
    }

    public void initCommonView(View rootView){
        viewStubToolbar = rootView.findViewById(R.id.view_stub_toolbar);
        viewStubContent = rootView.findViewById(R.id.view_stub_content);
        viewStubInitLoading = rootView.findViewById(R.id.view_stub_init_loading);
        viewStubTransLoading = rootView.findViewById(R.id.view_stub_trans_loading);
        viewStubNodata = rootView.findViewById(R.id.view_stub_nodata);
        viewStubError = rootView.findViewById(R.id.view_stub_error);
        // A new root view brings fresh stubs, so references to state views from an earlier view
        // are dropped and inflated again on demand.
        mLoadingInitView = null;
        mNetErrorView = null;
        mNoDataView = null;
        // Calls the overridable enableToolbar(), so a subclass can either override it or set the
        // flag.
        if (enableToolbar()){
            viewStubToolbar.setLayoutResource(onBindToolbarLayout());
            View toolbarView = viewStubToolbar.inflate();
            initTooBar(toolbarView);
        }
        // onBindLayout must return a layout resource; unlike the toolbar, the content stub is
        // always inflated.
        viewStubContent.setLayoutResource(onBindLayout());
        viewStubContent.inflate();
    }

    public abstract void initData();

    public abstract void initView(View rootView);

    @Override
    public void initView() { }

    @Override
    public void initListener() { }

    @Override
    public abstract void setData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With lazy loading off, setData runs straight away. With it on, lazyLoad proceeds only if
        // setUserVisibleHint(true) already arrived; otherwise the later hint call triggers it.
        isViewCreated = true;
        if (enableLazyData()) {
            lazyLoad();
        } else {
            setData();
        }
    }

    /**
     * 使能懒加载
     *
     * @return true 使能， false 禁用。默认禁用
     */
    public boolean enableLazyData() {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every hint is stored, so a false hint blocks lazyLoad until the page is visible again.
        // Example: hint true arrives first, lazyLoad finds isViewCreated false and waits;
        // onViewCreated then sets it and setData runs once.
        isViewVisable = isVisibleToUser;
        if (enableLazyData() && isViewVisable) {
            lazyLoad();
        }
    }

    /**
     * 懒加载设置数据
     */
    private void lazyLoad(){
        KLog.v("MYTAG", "lazyLoad start...");
        KLog.v("MYTAG", "isViewCreated:" + isViewCreated);
        KLog.v("MYTAG", "isViewVisable" + isViewVisable);
        if(isViewCreated && isViewVisable){
            setData();
            // Resetting both flags makes setData run at most once per created view. A later true
            // hint does nothing until onViewCreated sets isViewCreated again.
            isViewCreated = false;
            isViewVisable = false;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before teardown, and the EventBus registration from onCreateView
        // is undone here.
        dismissProgressDialog();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEvent(BaseFragmentEvent<T> event) {

    }

    protected void initTooBar(View toolbarView) {
        mToolbar = toolbarView.findViewById(R.id.toolbar_root);
        mTxtTitle = toolbarView.findViewById(R.id.toolbar_title);
        if (mToolbar != null) {
            // The toolbar becomes the activity's action bar, so getSupportActionBar is non-null on
            // the next line. Its built-in title is hidden in favour of the custom title view.
            mActivity.setSupportActionBar(mToolbar);
            mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The navigation icon forwards to the host activity's back handling.
                    mActivity.onBackPressed();
                }
            });
        }
        // Either view may be absent from a custom layout returned by onBindToolbarLayout, hence
        // the null checks.
        if (mTxtTitle != null) {
            mTxtTitle.setText(getToolbarTitle());
        }
    }

    public abstract String getToolbarTitle();

    @Override
    public void finishActivity() {
        mActivity.finish();
    }

    /**
     * 是否显示titlebar
     */
    public boolean enableToolbar() {
        return enableToolbar;
    }

    /**
     * 设置是否显示titlebar
     * @param enable true 显示 false 不显示
     */
    public void setEnableToolbar(boolean enable){
        enableToolbar = enable;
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
    public void showTransLoadingView(String msg) {
        showTransLoadingView(true,msg);
    }

    @Override
    public void hideTransLoadingView() {
        // The empty message is unused, because the hide path never reads it.
        showTransLoadingView(false,"");
    }

    @Override
    public void showNoDataView() {
        showNoDataView(true);
    }

    @Override
    public void showNoDataView(String msg) {
        showNoDataView(true,msg);
    }

    @Override
    public void hideNoDataView() {
        showNoDataView(false);
    }

    @Override
    public void showNetWorkErrView() {
        showNetWorkErrView(true);
    }

    @Override
    public void hideNetWorkErrView() {
        showNetWorkErrView(false);
    }

    private void showInitLoadView(boolean visible){
        if (mLoadingInitView==null){
            View view = viewStubInitLoading.inflate();
            mLoadingInitView = view.findViewById(R.id.view_init_loading);
        }
        mLoadingInitView.setVisibility(visible? View.VISIBLE : View.GONE);
        mLoadingInitView.loading(visible);
    }

    private void showNetWorkErrView(boolean visible){
        if (mNetErrorView==null){
            View view = viewStubError.inflate();
            mNetErrorView = view.findViewById(R.id.view_net_error);
            // The listener is attached once, on first inflation. Refresh does nothing while
            // checkNetToast returns false; otherwise it hides the error view and reruns setData.
            mNetErrorView.setRefreshBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetUtil.checkNetToast()) {
                        return;
                    }
                    hideNetWorkErrView();
                    setData();
                }
            });
        }
        mNetErrorView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    private void showNoDataView(boolean visible){
        if (mNoDataView==null){
            View view = viewStubNodata.inflate();
            mNoDataView = view.findViewById(R.id.view_no_data);
        }
        mNoDataView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    private void showNoDataView(boolean visible, String msg){
        showNoDataView(visible);
        // Text is set only when showing; hiding keeps the last message.
        if (visible){
            mNoDataView.setNoDataText(msg);
        }
    }

    private void showTransLoadingView(boolean visible, String msg){
        if (visible){
            showProgressDialog(msg);
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Created once per fragment with a default message and made non-cancelable, so the user cannot
     * dismiss it while a request runs.
     */
    private void initProgressDialog() {
        if (requestLoad == null) {
            requestLoad = DialogRequestLoad.getInstance(getContext(), "请稍等...", false, null);
            requestLoad.setCancelable(false);
        }
    }

    private void showProgressDialog(String message) {
        if (requestLoad == null) {
            // Null only before onCreate has run initProgressDialog.
            return;
        }
        // A dialog that is already visible keeps its message, so a second show call with new text
        // does not update it. An empty or null message falls back to the default loading text.
        if (!requestLoad.isShowing()) {
            if (TextUtils.isEmpty(message)) {
                requestLoad.setMessage("加载中...");
            } else {
                requestLoad.setMessage(message);
            }
            requestLoad.show();
        }
    }

    private void dismissProgressDialog() {
        if (requestLoad != null && requestLoad.isShowing()) {
            requestLoad.dismiss();
        }
    }
}
