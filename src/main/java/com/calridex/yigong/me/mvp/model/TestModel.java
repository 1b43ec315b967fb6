/*
 * Sends a location update, and is the only model in this package that uses the home service rather
 * than the me service. The call is wrapped by RxAdapter's scheduler transformer, then its
 * exception transformer, before the Observable is returned.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.TestContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.home.UpdateLocationRequest;

import io.reactivex.Observable;

public class TestModel extends BaseModel implements TestContract.Model {

    public TestModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> updateLocation(UpdateLocationRequest request) {
        // The UpdateLocationRequest is passed whole, with no field checks here.
        return RetrofitManager
                .getInstance()
                .getHomeService()
                .updateLocation(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
