/*
 * Fetches one order's detail by id through the store service, wrapping it with RxAdapter's
 * scheduler and exception transformers in that order and returning the Observable unsubscribed.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.store.mvp.contract.StoreOrderDetailContract;

import io.reactivex.Observable;

public class StoreOrderDetailModel extends BaseModel implements StoreOrderDetailContract.Model {
    public StoreOrderDetailModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<OrderDetailResponse>> getOrderDetail(String orderId) {
        // The contract method is getOrderDetail but the service method is getStoreOrderDetail;
        // orderId is passed on with no check for null or empty.
        return RetrofitManager.getInstance()
                .getStoreService()
                .getStoreOrderDetail(orderId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
