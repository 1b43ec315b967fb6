/*
 * Sends a new address to the me service. The save call is wrapped by RxAdapter's scheduler
 * transformer, then its exception transformer, and the Observable is returned without being
 * subscribed.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.AddressSaveContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AddressSaveModel extends BaseModel implements AddressSaveContract.Model {

    /**
     * Marked for injection, so AddressSaveModel_Factory can build it from a provided Context.
     */
    @Inject
    public AddressSaveModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> addressSave(AddressSaveRequest request) {
        // The request is sent whole, with no field checks, and the string in the response is what
        // the View's saveSuccess can show.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .saveAddress(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
