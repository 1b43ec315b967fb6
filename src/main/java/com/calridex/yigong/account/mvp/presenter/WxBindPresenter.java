/*
 * Drives the two network steps of binding WeChat through WxBindModel: wxSendCode requests a
 * captcha for a phone number, and wxBind submits the bind request. Each call shows a blocking
 * loading overlay and registers its subscription with addRx. On success it tells the view through
 * sendCaptchaSuccess or bindSuccess; on error it only hides the overlay. Both methods return
 * silently when the view or the model is missing.
 */
package com.calridex.yigong.account.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.WxBindContract;
import com.calridex.yigong.account.mvp.model.WxBindModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Binds WeChat to an existing account: sends the captcha, then submits it with the WeChat code.
 */
public class WxBindPresenter extends BasePresenter<WxBindModel, WxBindContract.View> implements WxBindContract.Presenter {

    public WxBindPresenter(Context context) {
        super(context);
    }

    @Override
    public WxBindModel initModel() {
        return new WxBindModel(mContext);
    }

    /**
     * cellphone and isRepairman are forwarded to the model unchanged; the presenter does not check
     * them.
     */
    @Override
    public void wxSendCode(String cellphone, boolean isRepairman) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("发送中...");
        mModel.wxSendCode(cellphone, isRepairman).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // The response body is ignored; any emitted response counts as success, so the
                // overlay is hidden first and then the view moves on.
                mView.hideTransLoadingView();
                mView.sendCaptchaSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Failure only removes the overlay; the view gets no callback, so its state stays
                // as it was before the send.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void wxBind(WxBindRequest request, boolean isRepairman) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("绑定中...");
        mModel.wxBind(request, isRepairman).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                mView.bindSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // As with the captcha, a failed bind gives the view no callback, so bindSuccess is
                // the only signal the view receives.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
