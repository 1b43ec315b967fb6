/*
 * Implements the card-list Model. Each of its three calls forwards its argument unchanged to the
 * cart service method of the same name. The resulting Observable gets RxAdapter's schedulers
 * transformer and then its exception transformer, and nothing runs until a caller subscribes.
 */
package com.calridex.yigong.cart.mvp.model;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.KhpayBankListContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.cart.KhpaySendCaptchaRequest;
import com.calridex.yigong.middleware.request.cart.KhpaySubmitRequest;

import io.reactivex.Observable;

import java.util.ArrayList;

public class KhpayBankListModel extends BaseModel implements KhpayBankListContract.Model {
    public KhpayBankListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> khpaySendCaptcha(KhpaySendCaptchaRequest request) {
        return RetrofitManager
                .getInstance().getCartService().khpaySendCaptcha(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> khpaySubmit(KhpaySubmitRequest request) {
        return RetrofitManager
                .getInstance().getCartService().khpaySubmit(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<ArrayList<CardInfo>>> khpayBankList(String payCode) {
        return RetrofitManager
                .getInstance().getCartService().khpayBankList(payCode)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
