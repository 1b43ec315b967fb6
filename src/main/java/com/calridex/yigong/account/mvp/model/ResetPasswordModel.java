/*
 * Implements the reset Model with two passthrough calls to the account service, each wrapped by
 * RxAdapter's schedulers then exception transformers; unlike RegisterModel, neither call takes a
 * user type.
 */
package com.calridex.yigong.account.mvp.model;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.ResetPasswordContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;

import io.reactivex.Observable;

public class ResetPasswordModel extends BaseModel implements ResetPasswordContract.Model {
    public ResetPasswordModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> sendCaptcha(SendCaptchaRequest captchaRequest) {
        // Only the cellphone is read from the request and passed to sendCodeResetPw; other fields
        // are not sent.
        return RetrofitManager.getInstance().getAccountService().sendCodeResetPw(captchaRequest.getCellphone())
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> resetPw(RegisterRequest request) {
        // The RegisterRequest is forwarded whole to resetPw.
        return RetrofitManager.getInstance().getAccountService().resetPw(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
