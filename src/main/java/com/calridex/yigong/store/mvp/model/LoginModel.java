/*
 * Backs the login screen with three network calls. Each is taken from a RetrofitManager service,
 * wrapped by RxAdapter's scheduler transformer and then its exception transformer, and handed back
 * without being subscribed.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.middleware.request.store.LoginRequest;
import com.calridex.yigong.store.mvp.contract.LoginContract;

import io.reactivex.Observable;

import javax.inject.Inject;

public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> login(LoginRequest request) {
        // Login goes through the store service, while push binding goes through the account
        // service; the whole LoginRequest is passed on as given.
        return RetrofitManager.getInstance()
                .getStoreService()
                .storeLogin(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> pushAccountBind(PushAccountBindRequest request) {
        return RetrofitManager.getInstance()
                .getAccountService()
                .pushAccountBind(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<StoreInfoResponse>> getStoreInfo() {
        // This is the same call that StoreInfoModel, StoreMainModel and StoreManageModel make, so
        // a change to it should be mirrored in each of them.
        return RetrofitManager.getInstance()
                .getStoreService()
                .getStoreInfo()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
