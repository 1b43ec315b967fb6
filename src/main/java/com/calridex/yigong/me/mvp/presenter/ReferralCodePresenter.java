/*
 * Both methods take the same path: check that the view and model exist, show a loading view with
 * its own label, subscribe to the model call, register the subscription with addRx, then hide the
 * loading view in onNext or onError. Success goes to generateSuccess with the response content, or
 * to bindSuccess with nothing. On failure the view gets no callback beyond the hidden loading
 * view.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.me.mvp.contract.ReferralCodeContract;
import com.calridex.yigong.me.mvp.model.ReferralCodeModel;
import com.calridex.yigong.middleware.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Generates the user's own referral code and binds a referrer's code. Each call blocks with a
 * loading view; server errors are toasted by the exception transformer.
 */
public class ReferralCodePresenter extends BasePresenter<ReferralCodeModel, ReferralCodeContract.View> implements ReferralCodeContract.Presenter {

    public ReferralCodePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public ReferralCodeModel initModel() {
        return new ReferralCodeModel(mContext);
    }

    @Override
    public void generateReferralCode() {
        // Returning before showTransLoadingView means an early exit leaves no loading view to
        // hide.
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("生成中");
        mModel.generateReferralCode().subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (mView == null) {
                    return;
                }
                mView.hideTransLoadingView();
                // The content is passed on with no null check on it.
                mView.generateSuccess(baseResponse.getContent());
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void bindReferralCode(String code) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("绑定中");
        mModel.bindReferralCode(code).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (mView == null) {
                    return;
                }
                mView.hideTransLoadingView();
                // The response content is ignored; reaching onNext is taken as a successful bind.
                mView.bindSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The view may have been detached while the request ran, hence the check
                    // before hiding.
                    mView.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
