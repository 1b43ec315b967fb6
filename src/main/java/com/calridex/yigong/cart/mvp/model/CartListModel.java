/*
 * Implements the cart Model by forwarding each call to the cart service from the RetrofitManager
 * singleton. Each returned Observable is wrapped with RxAdapter's schedulers transformer and then
 * its exception transformer. No method subscribes, so running each call is left to the caller. The
 * Context goes only to BaseModel.
 */
package com.calridex.yigong.cart.mvp.model;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.CartListContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartListResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;

import io.reactivex.Observable;

public class CartListModel extends BaseModel implements CartListContract.Model {
    public CartListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<CartListResponse>> getCartList() {
        // Every method builds a new chain per call in the same order, schedulers first and
        // exceptions second; swapping the two compose steps changes where the exception handling
        // sits in the chain.
        return RetrofitManager
                .getInstance().getCartService().getCartList()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> clearCart() {
        return RetrofitManager
                .getInstance().getCartService().clearCart()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> batchDeleteCart(String ids) {
        return RetrofitManager
                .getInstance().getCartService().batchDeleteCart(ids)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<CartSettleResponse>> cartSettle(CartSettleRequest request) {
        return RetrofitManager
                .getInstance().getCartService().cartSettle(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<Integer>> addCart(AddCartRequest request) {
        return RetrofitManager
                .getInstance().getCartService().addCart(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
