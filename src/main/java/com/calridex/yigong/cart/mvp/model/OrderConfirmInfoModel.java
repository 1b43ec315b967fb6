/*
 * Implements the order-confirmation Model by forwarding to the cart service from RetrofitManager,
 * with RxAdapter's schedulers and then exception transformers applied to each result. Its
 * cartSettle calls the same service method as CartListModel.cartSettle, so both screens settle
 * through one endpoint.
 */
package com.calridex.yigong.cart.mvp.model;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.OrderConfirmInfoContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.cart.OrderSubmitRequest;

import io.reactivex.Observable;

public class OrderConfirmInfoModel extends BaseModel implements OrderConfirmInfoContract.Model {
    public OrderConfirmInfoModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<CartSettleResponse>> cartSettle(CartSettleRequest request) {
        return RetrofitManager
                .getInstance().getCartService().cartSettle(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> orderSubmit(OrderSubmitRequest request) {
        return RetrofitManager
                .getInstance().getCartService().orderSubmit(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
