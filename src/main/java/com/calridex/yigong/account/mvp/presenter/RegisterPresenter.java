/*
 * Handles sign-up: sending a captcha, registering, then storing the returned token, binding the
 * device for push and loading the user profile into the view. A successful register runs
 * pushAccountBind, then getUserInfo, then view.setData, each launched from the previous callback.
 * The int type given to sendCaptcha and register is forwarded unchanged to the model.
 */
package com.calridex.yigong.account.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.yigong.account.event.LoginEvent;
import com.calridex.yigong.account.mvp.contract.RegisterContract;
import com.calridex.yigong.account.mvp.model.RegisterModel;
import com.calridex.yigong.common.entity.UserInfo;
import com.calridex.yigong.common.event.LocationEvent;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends BasePresenter<RegisterModel,RegisterContract.View> implements RegisterContract.Presenter{

    public RegisterPresenter(Context context) {
        super(context);
    }

    @Override
    public RegisterModel initModel() {
        return new RegisterModel(mContext);
    }

    /**
     * Only success reaches the view, through sendCaptchaSuccess. A failure just hides the loader.
     */
    @Override
    public void sendCaptcha(SendCaptchaRequest request,int type) {
        if (mView==null) {
            return;
        }
        if (mModel==null) {
            return;
        }
        mView.showTransLoadingView("发送中...");
        mModel.sendCaptcha(request,type).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                mView.sendCaptchaSuccess();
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
     * Has no mView or mModel guard, so it must only be called while the view is attached and the
     * model exists.
     */
    @Override
    public void register(RegisterRequest request,int type) {
        mView.showTransLoadingView("注册中...");
        mModel.register(request,type).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                // Only a non-empty token goes on. The token is saved, the user type picks the
                // stored flag and the bind argument, and both events are posted.
                if (response != null && !TextUtils.isEmpty(response.getContent())){
                    SPUtils.put(mContext, "auth", response.getContent());
                    UserInfo user = AppUtil.parseJWT(response.getContent());
                    if (user != null){
                        // Artificer users store userType false and bind with true. Every other
                        // type stores true and binds with false.
                        if (user.getUserType().equals("Artificer")){//如果是手艺人
                            SPUtils.put(mContext, "userType", false);
                            pushAccountBind(true);
                        }else {
                            SPUtils.put(mContext, "userType", true);
                            pushAccountBind(false);
                        }
                    }
                    // LoginEvent and LocationEvent are posted even when parseJWT returns null, as
                    // long as the token was non-empty.
                    EventBus.getDefault().post(new LoginEvent());
                    EventBus.getDefault().post(new LocationEvent());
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
     * There is no empty-device-id check here, unlike in LoginPresenter. The request carries
     * whatever getDeviceId returns.
     */
    @Override
    public void pushAccountBind(boolean userFlag) {
        if (mView==null) {
            return;
        }
        if (mModel==null) {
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
                // Both outcomes of the bind lead to getUserInfo, so a failed bind still loads the
                // profile.
                getUserInfo(userFlag);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Passes the profile content to setData. An error passes null instead, while a null response
     * makes no setData call.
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


}
