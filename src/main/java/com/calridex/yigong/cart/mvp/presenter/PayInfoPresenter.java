/*
 * Runs the cashier requests through the model and reports each result to the pay screen: payment
 * info, payment submit, payment status check and the card list of a payment line. Every request
 * returns early when no view is attached or there is no model. Each one subscribes an anonymous
 * subclass of the inner Call observer, whose subscription goes to addRx so detach() cancels it.
 * All requests except the status check show a loading view first, which onNext or onError hides.
 * Only getPayInfo turns a failure into a visible loadFail state.
 */
package com.calridex.yigong.cart.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.PayInfoContract;
import com.calridex.yigong.cart.mvp.model.PayInfoModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.entity.cart.PayInfoResponse;
import com.calridex.yigong.middleware.request.cart.PaySubmitRequest;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The cashier: payment info of an order, payment submit, the order's payment status and the bank
 * cards of a Khpay payment line.
 */
public class PayInfoPresenter extends BasePresenter<PayInfoModel, PayInfoContract.View>
        implements PayInfoContract.Presenter {

    public PayInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public PayInfoModel initModel() {
        return new PayInfoModel(mContext);
    }

    @Override
    public void getPayInfo(String id) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("加载中");
        mModel.getPayInfo(id).subscribe(new Call<PayInfoResponse>() {
            @Override
            public void onNext(BaseResponse<PayInfoResponse> response) {
                mView.hideTransLoadingView();
                // Empty content counts as a failure, so the screen shows the same fail state as
                // for a network error.
                if (response.getContent() == null) {
                    mView.loadFail();
                } else {
                    mView.setData(response.getContent());
                }
            }

            // Overrides Call's default so that an error also reports loadFail rather than only
            // hiding the loading view.
            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                mView.loadFail();
            }
        });
    }

    @Override
    public void paySubmit(final PaySubmitRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("支付中");
        mModel.paySubmit(request).subscribe(new Call<String>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                mView.submitSuccess(response.getContent(), request);
            }
        });
    }

    @Override
    public void checkOrderStatus(String id) {
        if (mView == null || mModel == null) {
            return;
        }
        // This check shows no loading view. Its content is ignored: any delivered response counts
        // as success.
        mModel.checkOrderStatus(id).subscribe(new Call<String>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                mView.checkSuccess();
            }
        });
    }

    @Override
    public void hkpayBankList(final String code) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("加载中");
        mModel.hkpayBankList(code).subscribe(new Call<ArrayList<CardInfo>>() {
            @Override
            public void onNext(BaseResponse<ArrayList<CardInfo>> response) {
                mView.hideTransLoadingView();
                mView.setData(response.getContent(), code);
            }
        });
    }

    /**
     * Base observer: it registers the subscription for disposal on detach and hides the loading
     * view on error; subclasses supply onNext.
     */
    private abstract class Call<T> implements Observer<BaseResponse<T>> {
        @Override
        public void onSubscribe(Disposable d) {
            addRx(d);
        }

        @Override
        public void onError(Throwable e) {
            mView.hideTransLoadingView();
        }

        @Override
        public void onComplete() {
        }
    }
}
