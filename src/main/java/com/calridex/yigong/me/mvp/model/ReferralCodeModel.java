/*
 * Generates a new referral code or binds an existing one through the me service. Each call is
 * wrapped by RxAdapter's scheduler transformer, then its exception transformer, and the Observable
 * is returned unsubscribed.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.ReferralCodeContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;

import io.reactivex.Observable;

public class ReferralCodeModel extends BaseModel implements ReferralCodeContract.Model {
    public ReferralCodeModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> generateReferralCode() {
        // Takes no input; the generated code comes back as the string inside the BaseResponse.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .generateReferralCode()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> bindReferralCode(String code) {
        // The code string is sent as given; a null or empty value is not checked before the call.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .bindReferralCode(code)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
