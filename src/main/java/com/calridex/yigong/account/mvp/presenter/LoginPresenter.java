/*
 * Handles password and WeChat logins through the model, stores the returned token and a user-type
 * flag in shared preferences, then binds this device for push and loads the user profile into the
 * view. A successful login runs login or wxLogin, then pushAccountBind, then getUserInfo, then
 * view.setData, and each step is started from the previous step's callback. Every subscription is
 * passed to the inherited addRx. Each request that starts shows a transparent loader, and its
 * onNext or onError hides it.
 */
package com.calridex.yigong.account.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.yigong.account.event.ThirdLoginEvent;
import com.calridex.yigong.account.mvp.contract.LoginContract;
import com.calridex.yigong.account.mvp.model.LoginModel;
import com.calridex.yigong.common.entity.UserInfo;
import com.calridex.yigong.common.event.LocationEvent;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.http.ResponseThrowable;
import com.calridex.yigong.middleware.request.account.LoginRequest;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginModel,LoginContract.View> implements LoginContract.Presenter{

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public LoginModel initModel() {
        return new LoginModel(mContext);
    }

    @Override
    public void login(LoginRequest request) {
        // Both guards return without a request or a loader, so a missing view or model makes the
        // call a no-op.
        if (mView==null) {
            return;
        }
        if (mModel==null) {
            return;
        }
        mView.showTransLoadingView("登陆中...");
        mModel.login(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                // A null response or empty content stops here. Nothing is stored, no bind starts
                // and no LocationEvent is posted, though the loader is already hidden.
                if (response != null && !TextUtils.isEmpty(response.getContent())){
                    // The token is saved under "auth" before parsing, so it is kept even when
                    // parseJWT returns null.
                    SPUtils.put(mContext, "auth", response.getContent());
                    UserInfo user = AppUtil.parseJWT(response.getContent());
                    if (user != null){
                        // The stored flag is the inverse of the bind argument: an Artificer user
                        // stores userType false and binds with true, and any other type stores
                        // true and binds with false.
                        if (user.getUserType().equals("Artificer")){//如果是手艺人
                            SPUtils.put(mContext, "userType", false);
                            pushAccountBind(true);
                        }else {
                            SPUtils.put(mContext, "userType", true);
                            pushAccountBind(false);
                        }
                    }
                    // Posted for any non-empty token, even when parseJWT returned null and no bind
                    // was started.
                    EventBus.getDefault().post(new LocationEvent());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only hides the loader. The view gets no callback and no event is
                // posted.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Continues to getUserInfo with the same flag when the bind succeeds, when it fails and when
     * no device id is stored. The only exception is a missing view or model.
     */
    @Override
    public void pushAccountBind(boolean userFlag) {
        if (mView==null) {
            return;
        }
        if (mModel==null) {
            return;
        }

        // With no stored device id there is nothing to bind, so it goes straight to getUserInfo
        // without showing the binding loader.
        if (TextUtils.isEmpty(SPUtils.getDeviceId(mContext))){
            getUserInfo(userFlag);
            return;
        }
        PushAccountBindRequest pushAccountBindRequest = new PushAccountBindRequest();
        pushAccountBindRequest.setDeviceType("ANDROID");
        pushAccountBindRequest.setDeviceId(SPUtils.getDeviceId(mContext));
        mView.showTransLoadingView("绑定中...");
        mModel.pushAccountBind(pushAccountBindRequest).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                getUserInfo(userFlag);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                // A failed bind is not fatal: the profile is loaded just as after a successful
                // one.
                getUserInfo(userFlag);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the profile for the flag chosen at login and passes its content to setData. An error
     * passes null, so setData has to accept null.
     */
    @Override
    public void getUserInfo(boolean userFlag) {
        if (mView==null) {
            return;
        }
        if (mModel==null) {
            return;
        }
        mView.showTransLoadingView("加载数据中...");
        mModel.getUserInfo(userFlag).subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<UserInfoResponse> response) {
                mView.hideTransLoadingView();
                // A null response makes no setData call at all, unlike onError, which passes null.
                if (null != response){
                    mView.setData(response.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                mView.setData(null);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Exchanges a WeChat authorization code for a token and follows the same store-and-bind path
     * as login, but posts no LocationEvent.
     */
    @Override
    public void wxLogin(String authorizationCode) {
        if (mView==null) {
            return;
        }
        if (mModel==null) {
            return;
        }
        mView.showTransLoadingView("微信登陆中");
        mModel.wxLogin(authorizationCode).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                SPUtils.put(mContext, "auth", response.getContent());
                UserInfo user = AppUtil.parseJWT(response.getContent());
                if (user != null){
                    if (user.getUserType().equals("Artificer")){//如果是手艺人
                        SPUtils.put(mContext, "userType", false);
                        pushAccountBind(true);
                    }else {
                        SPUtils.put(mContext, "userType", true);
                        pushAccountBind(false);
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                ResponseThrowable throwable = (ResponseThrowable) e;
                // Server code 4004 is turned into a ThirdLoginEvent carrying the same
                // authorization code. Any other error only hides the loader.
                if (throwable != null && throwable.code == 4004){
                    EventBus.getDefault().post(new ThirdLoginEvent(authorizationCode));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
