/*
 * Implements the password-update Model with one call that forwards the request to the account
 * service's updatePassword.
 */
package com.calridex.yigong.account.mvp.model;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.UpdatePasswordContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.UpdatePasswordRequest;

import io.reactivex.Observable;

public class UpdatePasswordModel extends BaseModel implements UpdatePasswordContract.Model {
    public UpdatePasswordModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> updatePassword(UpdatePasswordRequest request) {
        // The result passes through RxAdapter's schedulers transformer and then its exception
        // transformer, the same order every model here uses.
        return RetrofitManager.getInstance().getAccountService().updatePassword(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
