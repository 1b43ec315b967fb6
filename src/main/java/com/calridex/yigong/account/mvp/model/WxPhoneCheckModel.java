/*
 * Implements the phone-check Model with one call that forwards the WxBindRequest to the account
 * service's wxPhoneCheck.
 */
package com.calridex.yigong.account.mvp.model;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.WxPhoneCheckContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.account.WxBindResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import io.reactivex.Observable;

public class WxPhoneCheckModel extends BaseModel implements WxPhoneCheckContract.Model {
    public WxPhoneCheckModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<WxBindResponse>> wxPhoneCheck(WxBindRequest request) {
        // Unlike the bind calls, there is no repairman or owner split; the result is wrapped by
        // RxAdapter's schedulers then exception transformers.
        return RetrofitManager.getInstance().getAccountService().wxPhoneCheck(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
