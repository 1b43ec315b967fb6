/*
 * Builds the network Observables for editing and deleting an address. Each one comes from the
 * shared RetrofitManager's me service and is wrapped first by RxAdapter's scheduler transformer,
 * then by its exception transformer. The methods only build and return the chain; the caller
 * subscribes and handles the result.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.AddressEditContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AddressEditModel extends BaseModel implements AddressEditContract.Model {

    /**
     * Marked for injection, so the generated AddressEditModel_Factory can build it from a provided
     * Context.
     */
    @Inject
    public AddressEditModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> addressEdit(AddressSaveRequest request) {
        // The whole request object is sent as given; no field is checked here.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .updateAddress(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> addressDelete(String id) {
        // Only the id string is sent, and a null or empty id is not checked before the call.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .deleteAddress(id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }


}
