/*
 * Fetches the coupon list from the me service. The call is wrapped by RxAdapter's scheduler
 * transformer, then its exception transformer, and the resulting Observable is returned without
 * being subscribed.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.CouponListContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.CouponListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.me.CouponListRequest;

import io.reactivex.Observable;

public class CouponListModel extends BaseModel implements CouponListContract.Model {
    public CouponListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<CouponListResponse>> getCouponList(CouponListRequest request) {
        // The CouponListRequest is passed whole, so its fields decide which coupons the server
        // returns.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .getCouponList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
