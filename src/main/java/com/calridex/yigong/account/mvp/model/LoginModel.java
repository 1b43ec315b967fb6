/*
 * Implements the login Model by fetching the account or me Retrofit service from the
 * RetrofitManager singleton and wrapping each returned Observable with RxAdapter's schedulers
 * transformer and then its exception transformer. The class holds no fields of its own; each call
 * builds a fresh chain, and the only branch is the user-info choice between repairman and owner
 * endpoints.
 */
package com.calridex.yigong.account.mvp.model;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.LoginContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.LoginRequest;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;

import io.reactivex.Observable;

/**
 * 说明登录model
 */
public class LoginModel extends BaseModel implements LoginContract.Model {

    public LoginModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> login(LoginRequest loginRequest) {
        // The same two compose steps, in the same order, wrap every call in this class, so
        // threading and error handling match the other models.
        return RetrofitManager.getInstance().getAccountService().getLogin(loginRequest)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> pushAccountBind(PushAccountBindRequest request) {
        return RetrofitManager.getInstance().getAccountService().pushAccountBind(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<UserInfoResponse>> getUserInfo(boolean isRepairman) {
        // true calls getUserInfo and false calls getOwnerUserInfo; both return the same
        // UserInfoResponse type.
        if (isRepairman)
            return RetrofitManager.getInstance().getMeService().getUserInfo()
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        else
            return RetrofitManager.getInstance().getMeService().getOwnerUserInfo()
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> wxLogin(String authCode) {
        // The auth code string is forwarded as is.
        return RetrofitManager.getInstance().getAccountService().wxLogin(authCode)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
