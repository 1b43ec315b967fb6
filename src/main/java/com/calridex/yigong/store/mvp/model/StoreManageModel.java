/*
 * Backs the store-management screen. Store info comes from the store service and the auth info
 * string from the me service. Each is passed through RxAdapter's scheduler transformer and then
 * its exception transformer, then returned without subscribing.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.store.mvp.contract.StoreManageContract;

import io.reactivex.Observable;

public class StoreManageModel extends BaseModel implements StoreManageContract.Model {
    public StoreManageModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<StoreInfoResponse>> getStoreInfo() {
        return RetrofitManager.getInstance()
                .getStoreService()
                .getStoreInfo()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> getAlipayAuthInfo() {
        // This is the only model here that calls getMeService; the response's data is a plain
        // String.
        return RetrofitManager.getInstance()
                .getMeService()
                .getAlipayAuthInfo()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
