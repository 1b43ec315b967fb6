/*
 * Backs the order list screen: it loads a page with an OrderListRequest and acts on single orders
 * by id through cancel, confirm and remind. Each method fetches the order service from the
 * RetrofitManager singleton, calls the endpoint of the same name, and applies RxAdapter's
 * schedulers transformer and then its exception transformer. No state is kept between calls.
 */
package com.calridex.yigong.order.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.order.OrderListRequest;
import com.calridex.yigong.order.mvp.contract.OrderListContract;

import io.reactivex.Observable;

public class OrderListModel extends BaseModel implements OrderListContract.Model {

    /**
     * The Context is handed to BaseModel and not otherwise used in this class.
     */
    public OrderListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<OrderListResponse>> getOrderList(OrderListRequest request) {
        // The request is forwarded as given, so whatever it carries reaches the service without
        // adjustment.
        return RetrofitManager
                .getInstance()
                .getOrderService()
                .getOrderList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> orderCancel(String orderId) {
        // These per-order actions are built exactly as in the detail model, with the same
        // two-transformer order as the list load.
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
}
