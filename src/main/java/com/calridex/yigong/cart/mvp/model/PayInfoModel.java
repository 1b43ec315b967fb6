/*
 * Implements the payment Model. Each call forwards to the cart service from the RetrofitManager
 * singleton and wraps the result with RxAdapter's schedulers transformer and then its exception
 * transformer. No method subscribes, so repeated calls, such as repeated status checks, each build
 * a new Observable.
 */
package com.calridex.yigong.cart.mvp.model;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.PayInfoContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.entity.cart.PayInfoResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.cart.PaySubmitRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

public class PayInfoModel extends BaseModel implements PayInfoContract.Model {
    public PayInfoModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<PayInfoResponse>> getPayInfo(String id) {
        return RetrofitManager
                .getInstance().getCartService().getPayInfo(id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> paySubmit(PaySubmitRequest request) {
        return RetrofitManager
                .getInstance().getCartService().paySubmit(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> checkOrderStatus(String id) {
        return RetrofitManager
                .getInstance().getCartService().checkOrderStatus(id)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<ArrayList<CardInfo>>> hkpayBankList(String code) {
        return RetrofitManager
                .getInstance().getCartService().khpayBankList(code)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
