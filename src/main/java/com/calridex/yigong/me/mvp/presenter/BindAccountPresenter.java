/*
 * Runs the three account-binding requests of its screen: binding with an auth code and phone
 * verification, unbinding by auth code, and sending a captcha. Each method guards on an attached
 * view and model, shows a blocking loading view with its own label, and subscribes to the model.
 * On a response it hides the loader and calls the matching success callback. Errors only hide the
 * loader, and no method reads the response body.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.me.mvp.contract.BindAccountContract;
import com.calridex.yigong.me.mvp.model.BindAccountModel;
import com.calridex.yigong.middleware.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BindAccountPresenter extends BasePresenter<BindAccountModel, BindAccountContract.View> implements BindAccountContract.Presenter {

    public BindAccountPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public BindAccountModel initModel() {
        // Builds the model that carries out the bind, unbind and captcha calls, using the
        // constructor's Context.
        return new BindAccountModel(mContext);
    }

    @Override
    public void bindAccount(String authCode,int authType,String mobilePhone,String mobilePhoneCode) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("绑定中");
        // All four arguments are passed on unchanged; this presenter does not validate any of
        // them.
        mModel.bindAccount(authCode,authType,mobilePhone,mobilePhoneCode).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Passed to addRx so the base presenter holds this request's subscription.
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                mView.hideTransLoadingView();
                // Called for any emitted response, because the body is never inspected.
                mView.bindSuccess();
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

    @Override
    public void unbindAccount(String authCode) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("解绑中");
        // Same flow as bindAccount, with only the auth code passed to the model.
        mModel.unbindAccount(authCode).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                mView.hideTransLoadingView();
                mView.unbindSuccess();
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

    @Override
    public void sendCaptcha(boolean isEmail) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("发送中");
        // isEmail is passed on unchanged; the loader text and the success callback are the same
        // either way.
        mModel.sendCaptcha(isEmail).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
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
}
