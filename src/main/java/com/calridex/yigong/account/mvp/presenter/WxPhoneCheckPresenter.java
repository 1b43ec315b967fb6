/*
 * Runs one server check of a WxBindRequest through WxPhoneCheckModel behind a loading overlay. It
 * hands the WxBindResponse back to the view together with the same request object, so the view can
 * carry the data into its next step. Nothing happens without a view or a model, and errors only
 * remove the overlay.
 */
package com.calridex.yigong.account.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.WxPhoneCheckContract;
import com.calridex.yigong.account.mvp.model.WxPhoneCheckModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.account.WxBindResponse;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Asks the server whether a phone number already has an account, before binding WeChat to it.
 */
public class WxPhoneCheckPresenter extends BasePresenter<WxPhoneCheckModel, WxPhoneCheckContract.View> implements WxPhoneCheckContract.Presenter {

    public WxPhoneCheckPresenter(Context context) {
        super(context);
    }

    @Override
    public WxPhoneCheckModel initModel() {
        return new WxPhoneCheckModel(mContext);
    }

    /**
     * The request is both sent to the model and passed back in checkSuccess, so the view receives
     * the exact object it supplied.
     */
    @Override
    public void wxPhoneCheck(WxBindRequest request) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("验证中...");
        mModel.wxPhoneCheck(request).subscribe(new Observer<BaseResponse<WxBindResponse>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<WxBindResponse> response) {
                mView.hideTransLoadingView();
                // A response without content still hides the overlay but triggers no callback, so
                // the view sees the same as it would on an error.
                if (response != null && response.getContent() != null) {
                    mView.checkSuccess(response.getContent(), request);
                }
            }

            @Override
            public void onError(Throwable e) {
                // No failure callback exists here; the view learns only of success.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
