/*
 * Implements the agreement Model by forwarding the String argument unchanged to the account
 * service's getePrivateAgreement and applying RxAdapter's schedulers then exception transformers
 * to the result.
 */
package com.calridex.yigong.account.mvp.model;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.PrivateAgreementContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;

import io.reactivex.Observable;

public class PrivateAgreementModel extends BaseModel implements PrivateAgreementContract.Model {
    public PrivateAgreementModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> getePrivateAgreement(String privateAgreement) {
        // No checks on the argument happen here, so a null or empty value reaches the service call
        // as given.
        return RetrofitManager.getInstance().getAccountService().getePrivateAgreement(privateAgreement)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
