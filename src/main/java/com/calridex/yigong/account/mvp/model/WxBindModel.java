/*
 * Implements the wx binding Model, where both calls branch on isRepairman between repairman and
 * owner account-service endpoints and wrap the result with RxAdapter's schedulers then exception
 * transformers. Nothing is shared between the code and bind calls in this class.
 */
package com.calridex.yigong.account.mvp.model;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.WxBindContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import io.reactivex.Observable;

public class WxBindModel extends BaseModel implements WxBindContract.Model {
    public WxBindModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> wxSendCode(String cellphone, boolean isRepairman) {
        // true sends the cellphone to wxSendCodeRepairman, false sends it to wxSendCodeOwner.
        if (isRepairman) {
            return RetrofitManager.getInstance().getAccountService().wxSendCodeRepairman(cellphone)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        } else {
            return RetrofitManager.getInstance().getAccountService().wxSendCodeOwner(cellphone)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        }
    }

    @Override
    public Observable<BaseResponse<String>> wxBind(WxBindRequest request, boolean isRepairman) {
        // true submits the request to wxRepairmanBind, false to wxOwnerBind; the flag is not
        // checked against the one used in wxSendCode.
        if (isRepairman) {
            return RetrofitManager.getInstance().getAccountService().wxRepairmanBind(request)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        } else {
            return RetrofitManager.getInstance().getAccountService().wxOwnerBind(request)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        }
    }
}
