/*
 * Drives the password-reset screen. sendCaptcha asks the model for a verification code and tells
 * the view when it was sent, and resetPw submits the new password in a RegisterRequest, shows a
 * toast and reports success to the view. A failure in either call only hides the transparent
 * loader, so the view hears only of success.
 */
package com.calridex.yigong.account.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.ResetPasswordContract;
import com.calridex.yigong.account.mvp.model.ResetPasswordModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordModel,ResetPasswordContract.View> implements ResetPasswordContract.Presenter{

    public ResetPasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public ResetPasswordModel initModel() {
        return new ResetPasswordModel(mContext);
    }

    /**
     * A missing view or model ends the call before any loader is shown or request is made.
     */
    @Override
    public void sendCaptcha(SendCaptchaRequest request) {
        if (mView==null) {
            return;
        }
        if (mModel==null) {
            return;
        }
        mView.showTransLoadingView("发送中...");
        mModel.sendCaptcha(request).subscribe(new Observer<BaseResponse<String>>() {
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
     * Has no view or model guard, so it must be called only while both are present.
     */
    @Override
    public void resetPw(RegisterRequest request) {
        mView.showTransLoadingView("修改中...");
        mModel.resetPw(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // The toast does not go through the view, so it is shown before the loader is
                // hidden and resetPwSuccess runs.
                ToastUtil.showToast("重置成功");
                mView.hideTransLoadingView();
                mView.resetPwSuccess();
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
