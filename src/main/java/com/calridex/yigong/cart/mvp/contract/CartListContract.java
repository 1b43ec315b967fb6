/*
 * Defines the cart screen's MVP contract. The Model returns Observables of wrapped server
 * responses for listing, clearing, batch-deleting, settling and adding cart items, and the
 * Presenter exposes the matching user actions. The View receives the loaded list, a refresh error,
 * and the settle result together with its request.
 */
package com.calridex.yigong.cart.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartListResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;

import io.reactivex.Observable;

public interface CartListContract {

    interface Model {
        Observable<BaseResponse<CartListResponse>> getCartList();

        Observable<BaseResponse<String>> clearCart();

        Observable<BaseResponse<String>> batchDeleteCart(String ids);

        Observable<BaseResponse<CartSettleResponse>> cartSettle(CartSettleRequest request);

        Observable<BaseResponse<Integer>> addCart(AddCartRequest request);
    }

    /**
     * CartInfo here is a type variable passed through to BaseRefreshView, not the entity class of
     * that name.
     */
    interface View<CartInfo> extends BaseRefreshView<CartInfo> {
        void setData(CartListResponse response);
        void refreshError();
        /**
         * The request is handed back with the response, so the view has both without storing the
         * request itself.
         */
        void settleSuccess(CartSettleResponse response, CartSettleRequest request);
    }

    interface Presenter {
        void clearCart();

        void batchDeleteCart(String ids);

        void cartSettle(CartSettleRequest request);

        void addCart(AddCartRequest request);
    }
}
