/*
 * Backs the store home screen with three network calls. Store info and recent census come from the
 * store service and push binding from the account service. Each goes through RxAdapter's scheduler
 * and exception transformers and is returned without being subscribed.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.entity.store.StoreRecentCensusResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.store.mvp.contract.StoreMainContract;

import io.reactivex.Observable;

public class StoreMainModel extends BaseModel implements StoreMainContract.Model {
    public StoreMainModel(Context context) {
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
    public Observable<BaseResponse<StoreRecentCensusResponse>> getStoreRecentCensus(String start, String end) {
        // start and end are passed straight through as strings without any format check, so
        // callers must supply values the service accepts.
        return RetrofitManager.getInstance()
                .getStoreService()
                .getStoreRecentCensus(start, end)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> pushAccountBind(PushAccountBindRequest request) {
        // This is the same call as LoginModel.pushAccountBind; both send the given request as is.
        return RetrofitManager.getInstance()
                .getAccountService()
                .pushAccountBind(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
