/*
 * Runs three model calls for bank-card payment through KhpayBankListModel, each behind a loading
 * overlay. khpayBankList fetches the cards for a pay code, khpaySendCaptcha sends the SMS code,
 * and khpaySubmit pays. Each returns early without a view or a model and registers its
 * subscription through the inner Call class. Success goes to setData, sendSuccess or
 * submitSuccess. A failed list or payment goes to onFail or onSubmitFail, while a failed captcha
 * send only hides the overlay.
 */
package com.calridex.yigong.cart.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.KhpayBankListContract;
import com.calridex.yigong.cart.mvp.model.KhpayBankListModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.request.cart.KhpaySendCaptchaRequest;
import com.calridex.yigong.middleware.request.cart.KhpaySubmitRequest;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Bank-card payment: the bound cards of a payment line, the SMS code and the payment itself.
 */
public class KhpayBankListPresenter extends BasePresenter<KhpayBankListModel, KhpayBankListContract.View>
        implements KhpayBankListContract.Presenter {

    public KhpayBankListPresenter(Context context) {
        super(context);
    }

    @Override
    public KhpayBankListModel initModel() {
        return new KhpayBankListModel(mContext);
    }

    @Override
    public void khpaySendCaptcha(KhpaySendCaptchaRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("发送中");
        mModel.khpaySendCaptcha(request).subscribe(new Call<String>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                // The response body is ignored; any emitted response counts as a sent code.
                mView.hideTransLoadingView();
                mView.sendSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The view gets no callback, so it keeps the state it had before the send.
                mView.hideTransLoadingView();
            }
        });
    }

    @Override
    public void khpaySubmit(KhpaySubmitRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("支付中");
        mModel.khpaySubmit(request).subscribe(new Call<String>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                mView.submitSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                // Payment failure has its own callback, separate from onFail, so the view can
                // treat it differently from a failed card list.
                mView.onSubmitFail();
            }
        });
    }

    @Override
    public void khpayBankList(final String payCode) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("加载中");
        mModel.khpayBankList(payCode).subscribe(new Call<ArrayList<CardInfo>>() {
            @Override
            public void onNext(BaseResponse<ArrayList<CardInfo>> response) {
                mView.hideTransLoadingView();
                // The content goes to the view unchecked, and an empty card list is passed on as
                // is.
                mView.setData(response.getContent(), payCode);
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                mView.onFail();
            }
        });
    }

    /**
     * Registers each subscription with addRx and ignores completion, leaving subclasses only
     * onNext and onError.
     */
    private abstract class Call<T> implements Observer<BaseResponse<T>> {
        @Override
        public void onSubscribe(Disposable d) {
            addRx(d);
        }

        @Override
        public void onComplete() {
        }
    }
}
