/*
 * Sends the order's settle and submit requests through the model and passes the results to the
 * confirm screen. Each call first returns if no view is attached or there is no model. It then
 * shows a blocking loading view and subscribes a Call observer to the model's observable. The
 * observer hides the loading view on the first response or on an error. Every subscription goes to
 * the base presenter's addRx, so detach() disposes pending requests along with the view.
 */
package com.calridex.yigong.cart.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.OrderConfirmInfoContract;
import com.calridex.yigong.cart.mvp.model.OrderConfirmInfoModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.cart.OrderSubmitRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Re-settles the order (after an address or coupon change) and submits it.
 */
public class OrderConfirmInfoPresenter extends BasePresenter<OrderConfirmInfoModel, OrderConfirmInfoContract.View>
        implements OrderConfirmInfoContract.Presenter {

    public OrderConfirmInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public OrderConfirmInfoModel initModel() {
        return new OrderConfirmInfoModel(mContext);
    }

    @Override
    public void cartSettle(CartSettleRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("加载中");
        mModel.cartSettle(request).subscribe(new Call<CartSettleResponse>() {
            @Override
            public void onNext(BaseResponse<CartSettleResponse> response) {
                mView.hideTransLoadingView();
                // A settle response without content only dismisses the loading view and leaves the
                // screen as it was.
                if (response.getContent() != null) {
                    mView.settleSuccess(response.getContent());
                }
            }
        });
    }

    @Override
    public void orderSubmit(OrderSubmitRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("提交中");
        mModel.orderSubmit(request).subscribe(new Call<String>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                // The submit content goes to the view unchecked, null included.
                mView.submitSuccess(response.getContent());
            }
        });
    }

    /**
     * Shared observer for both requests; subclasses only implement onNext, and onComplete does
     * nothing because each response is handled there.
     */
    private abstract class Call<T> implements Observer<BaseResponse<T>> {
        @Override
        public void onSubscribe(Disposable d) {
            // Registering the subscription lets detach() dispose it, so no callback reaches a
            // screen that has gone.
            addRx(d);
        }

        @Override
        public void onError(Throwable e) {
            // An error only dismisses the loading view; nothing else is reported to the screen.
            mView.hideTransLoadingView();
        }

        @Override
        public void onComplete() {
        }
    }
}
