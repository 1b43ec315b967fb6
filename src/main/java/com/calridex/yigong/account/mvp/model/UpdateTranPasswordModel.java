/*
 * Implements the tran-password Model with two account-service calls, updateTranPassword and
 * sendCodeTranPassword, each wrapped by RxAdapter's schedulers then exception transformers.
 */
package com.calridex.yigong.account.mvp.model;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.UpdateTranPasswordContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.UpdateTranPasswordRequest;

import io.reactivex.Observable;

public class UpdateTranPasswordModel extends BaseModel implements UpdateTranPasswordContract.Model {
    public UpdateTranPasswordModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> updateTranPassword(UpdateTranPasswordRequest request) {
        // The request is forwarded unchanged, and nothing in this class links it to the send-code
        // call.
        return RetrofitManager.getInstance().getAccountService().updateTranPassword(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> sendCodeUpdateTranPassword() {
        // The service call takes no arguments, so the target of the code is not chosen here.
        return RetrofitManager.getInstance().getAccountService().sendCodeTranPassword()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
