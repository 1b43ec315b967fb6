/*
 * Sets or changes the transaction password and requests the verification code for it, driving the
 * view's transparent loader, toasts and success callbacks. The request's isUpdateFlag picks the
 * change wording when true and the setting wording when false, for both the loader and the toast.
 */
package com.calridex.yigong.account.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.UpdateTranPasswordContract;
import com.calridex.yigong.account.mvp.model.UpdateTranPasswordModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.UpdateTranPasswordRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateTranPasswordPresenter extends BasePresenter<UpdateTranPasswordModel,UpdateTranPasswordContract.View> implements UpdateTranPasswordContract.Presenter{
    public UpdateTranPasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public UpdateTranPasswordModel initModel() {
        return new UpdateTranPasswordModel(mContext);
    }

    @Override
    public void updateTranPassword(UpdateTranPasswordRequest request) {
        if (mView==null) {
            return;
        }
        if (mModel==null) {
            return;
        }
        // The same flag is read again in onNext, so the loader text and the success toast follow
        // one value of the request.
        if(request.isUpdateFlag()){
            mView.showTransLoadingView("修改中");
        }else {
            mView.showTransLoadingView("设置中");
        }
        mModel.updateTranPassword(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if(request.isUpdateFlag()){
                    ToastUtil.showToast("修改成功");
                }else {
                    ToastUtil.showToast("设置成功");
                }
                mView.hideTransLoadingView();
                mView.updateSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // A failure only hides the loader, and updateSuccess is not called.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Has no view or model guard, so it must be called only while both are set. It takes no
     * arguments and sends nothing but the model call.
     */
    @Override
    public void sendCodeUpdateTranPassword() {
        mView.showTransLoadingView("发送中...");
        mModel.sendCodeUpdateTranPassword().subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                // The view hears only of success. A failed send just hides the loader.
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
