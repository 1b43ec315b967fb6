/*
 * Fetches one page of balance records from the me service. The call goes through RxAdapter's
 * scheduler transformer, then its exception transformer, and the resulting Observable goes back to
 * the caller.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.BalanceListContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.BalanceListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.me.BalanceListRequest;

import io.reactivex.Observable;

public class BalanceListModel extends BaseModel implements BalanceListContract.Model {
    public BalanceListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<BalanceListResponse>> getBalanceList(BalanceListRequest request) {
        // Unlike the address list, the request object is passed to the service whole, so its
        // fields shape what the server returns.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .getBalanceList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
