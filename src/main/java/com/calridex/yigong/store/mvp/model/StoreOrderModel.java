/*
 * Fetches store orders for a StoreOrderListRequest through the store service. It applies
 * RxAdapter's scheduler transformer and then its exception transformer, and returns the Observable
 * unsubscribed for the presenter to consume.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreOrderListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.store.StoreOrderListRequest;
import com.calridex.yigong.store.mvp.contract.StoreOrderContract;

import io.reactivex.Observable;

public class StoreOrderModel extends BaseModel implements StoreOrderContract.Model {
    public StoreOrderModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<StoreOrderListResponse>> getStoreOrder(StoreOrderListRequest request) {
        // The request object is sent whole, so whatever fields the caller set on it reach the
        // service unchanged.
        return RetrofitManager.getInstance()
                .getStoreService()
                .getStoreOrder(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
