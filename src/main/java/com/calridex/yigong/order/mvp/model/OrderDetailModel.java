/*
 * Backs the order detail screen with four calls keyed by the same String order id: cancel,
 * confirm, remind and load detail. Each asks the RetrofitManager singleton for the order service,
 * calls the matching endpoint method, and composes RxAdapter's schedulers transformer followed by
 * its exception transformer. The model holds no fields, so the calls can be made in any order, and
 * subscribing is left to the caller.
 */
package com.calridex.yigong.order.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.order.mvp.contract.OrderDetailContract;

import io.reactivex.Observable;

public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {

    public OrderDetailModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> orderCancel(String orderId) {
        // Cancel, confirm and remind are built exactly as in the order-list model, so changing how
        // one of these endpoints is handled means changing both models.
        return RetrofitManager
                .getInstance()
                .getOrderService()
                .orderCancel(orderId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> orderConfirm(String orderId) {
        return RetrofitManager
                .getInstance()
                .getOrderService()
                .orderConfirm(orderId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> orderRemind(String orderId) {
        return RetrofitManager
                .getInstance()
                .getOrderService()
                .orderRemind(orderId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<OrderDetailResponse>> getOrderDetail(String orderId) {
        // Only this call returns an entity; the other three emit a BaseResponse with a String
        // payload.
        return RetrofitManager
                .getInstance()
                .getOrderService()
                .getOrderDetail(orderId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
