/*
 * Fetches the frozen capital list from the me service. The call is wrapped by RxAdapter's
 * scheduler transformer, then its exception transformer, and the Observable is returned for the
 * caller to subscribe.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.FreezeCapitalListContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.FreezeCapitalListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.me.FreezeCapitalListRequest;

import io.reactivex.Observable;

public class FreezeCapitalListModel extends BaseModel implements FreezeCapitalListContract.Model {
    public FreezeCapitalListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<FreezeCapitalListResponse>> getFreezeCapitalList(FreezeCapitalListRequest request) {
        // The FreezeCapitalListRequest is passed whole, so its fields shape what the server
        // returns.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .getFreezeCapitalList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
