/*
 * Loads user info for the fortune center view and fetches an Alipay auth string.
 * getFortuneCenterInfo runs without a loading view and passes the UserInfoResponse content to
 * setData. getAlipayAuthInfo shows a blocking loader and hands the returned string to
 * setAlipayAuthInfo. Both methods guard on an attached view and model and register their
 * subscriptions with addRx.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.me.mvp.contract.FortuneCenterContract;
import com.calridex.yigong.me.mvp.model.FortureCenterModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FortuneCenterPresenter extends BasePresenter<FortureCenterModel, FortuneCenterContract.View> implements FortuneCenterContract.Presenter {
    public FortuneCenterPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public FortureCenterModel initModel() {
        // Creates the model from the constructor's Context.
        return new FortureCenterModel(mContext);
    }

    @Override
    public void getFortuneCenterInfo() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // No loading view is shown for this call, so the screen can refresh in the background; a
        // failure leaves the view as it was.
        mModel.getFortuneCenterInfo().subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<UserInfoResponse> resp) {
                // Hands the UserInfoResponse content straight to the view.
                mView.setData(resp.getContent());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void getAlipayAuthInfo() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("获取中");
        mModel.getAlipayAuthInfo().subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                mView.hideTransLoadingView();
                // The loader is hidden first, then the string content goes to the view unchanged.
                mView.setAlipayAuthInfo(baseResponse.getContent());
            }

            @Override
            public void onError(Throwable e) {
                // Only the loader is hidden on failure, and setAlipayAuthInfo is not called.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
