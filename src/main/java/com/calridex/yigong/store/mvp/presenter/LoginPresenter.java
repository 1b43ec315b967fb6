/*
 * Runs the store login sequence: log in, save the returned token, optionally bind the device for
 * push, then load store info into the view. When login succeeds and a device id is stored, the
 * path is login, then pushAccountBind, then getStoreInfo. Without a device id it skips straight
 * from login to getStoreInfo. Each step shows its own loading message and hides it when its
 * response or error arrives. The token is kept under the "auth" key through SPUtils, shared with
 * whatever code reads that key.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.middleware.request.store.LoginRequest;
import com.calridex.yigong.store.mvp.contract.LoginContract;
import com.calridex.yigong.store.mvp.model.LoginModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginModel, LoginContract.View> implements LoginContract.Presenter {
    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public LoginModel initModel() {
        return new LoginModel(mContext);
    }

    @Override
    public void login(LoginRequest req) {
        if (mView == null) return;
        if (mModel == null) return;
        // This overlay is hidden in both onNext and onError, so a failed login leaves the view
        // with no loader and no other callback.
        mView.showTransLoadingView("登陆中...");
        mModel.login(req).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> resp) {
                mView.hideTransLoadingView();
                // 保存登录token
                SPUtils.put(mContext, "auth", resp.getContent());
                // A stored device id decides the branch; an empty or missing id means push binding
                // is skipped entirely.
                if(!TextUtils.isEmpty(SPUtils.getDeviceId(mContext))){
                    pushAccountBind();
                }else {
                    getStoreInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 账号推送绑定
     */
    @Override
    public void pushAccountBind() {
        if (mView == null) return;
        if (mModel == null) return;
        // The device type is fixed to "ANDROID" and the id is read again from SPUtils rather than
        // passed in.
        PushAccountBindRequest req = new PushAccountBindRequest();
        req.setDeviceType("ANDROID");
        req.setDeviceId(SPUtils.getDeviceId(mContext));
        mView.showTransLoadingView("绑定中...");
        mModel.pushAccountBind(req).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> resp) {
                mView.hideTransLoadingView();
                getStoreInfo();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                // A failed bind still goes on to getStoreInfo, so push binding never blocks
                // loading the store.
                getStoreInfo();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取店铺信息
     */
    @Override
    public void getStoreInfo() {
        if (mView == null) return;
        if (mModel == null) return;
        mView.showTransLoadingView("加载数据中...");
        mModel.getStoreInfo().subscribe(new Observer<BaseResponse<StoreInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<StoreInfoResponse> resp) {
                mView.hideTransLoadingView();
                // A null response is passed on to the view as null data rather than skipped, so
                // the view is always told something on success.
                if (resp != null) {
                    mView.setData(resp.getContent());
                } else {
                    mView.setData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
