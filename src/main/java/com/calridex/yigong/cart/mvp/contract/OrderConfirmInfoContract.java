/*
 * Defines the order-confirmation MVP contract, with one call that settles a CartSettleRequest and
 * one that submits an OrderSubmitRequest. The Model returns Observables of wrapped responses. The
 * View gets the settle response, or the submitted order's id.
 */
package com.calridex.yigong.cart.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.cart.OrderSubmitRequest;

import io.reactivex.Observable;

public interface OrderConfirmInfoContract {

    interface Model {
        Observable<BaseResponse<CartSettleResponse>> cartSettle(CartSettleRequest request);

        Observable<BaseResponse<String>> orderSubmit(OrderSubmitRequest request);
    }

    interface View extends BaseView {
        void settleSuccess(CartSettleResponse response);
        /**
         * The String body of the submit response reaches the view as orderId.
         */
        void submitSuccess(String orderId);
    }

    interface Presenter {
        void cartSettle(CartSettleRequest request);

        void orderSubmit(OrderSubmitRequest request);
    }
}
