/*
 * Fetches store info through the store service, applying RxAdapter's scheduler transformer and
 * then its exception transformer. It returns the Observable without subscribing, so the presenter
 * must subscribe to get the StoreInfoResponse.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.store.mvp.contract.StoreInfoContract;

import io.reactivex.Observable;

public class StoreInfoModel extends BaseModel implements StoreInfoContract.Model {
    public StoreInfoModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<StoreInfoResponse>> getStoreInfo() {
        // Takes no argument, so which store is fetched is not chosen by this class.
        return RetrofitManager.getInstance()
                .getStoreService()
                .getStoreInfo()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
