/*
 * Implements the after-sale application calls by taking the order service from the RetrofitManager
 * singleton and passing each argument straight to it. Every method builds the same pipeline: the
 * service Observable, then RxAdapter's schedulers transformer, then its exception transformer.
 * Nothing here subscribes, so running each chain is left to whoever receives the returned
 * Observable.
 */
package com.calridex.yigong.order.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleApplyResponse;
import com.calridex.yigong.middleware.entity.repairman.PicInfo;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.order.AfterSaleApplyRequest;
import com.calridex.yigong.middleware.request.order.AfterSaleApplySubmitRequest;
import com.calridex.yigong.order.mvp.contract.AfterSaleApplyContract;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class AfterSaleApplyModel extends BaseModel implements AfterSaleApplyContract.Model {

    /**
     * The Context is only passed on to BaseModel, and this class keeps no fields of its own.
     */
    public AfterSaleApplyModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> afterSaleSubmitApply(AfterSaleApplySubmitRequest request) {
        // The two compose calls apply in order, so the exception transformer acts on the output of
        // the schedulers transformer; swapping them changes which stream each one wraps.
        return RetrofitManager.getInstance()
                .getOrderService()
                .afterSaleApplySubmit(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<AfterSaleApplyResponse>> afterSaleApply(AfterSaleApplyRequest request) {
        return RetrofitManager.getInstance()
                .getOrderService()
                .afterSaleApply(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<List<PicInfo>>> uploadAfterSalePics(RequestBody body) {
        // The RequestBody is passed through exactly as the caller built it, and this method adds
        // no parts or headers.
        return RetrofitManager.getInstance()
                .getOrderService()
                .uploadAfterSalePics(body)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
