/*
 * Provides the after-sale detail and cancel calls. Each fetches the order service from the
 * RetrofitManager singleton and returns the endpoint's Observable after RxAdapter's schedulers
 * transformer and then its exception transformer. Subscribing to the returned Observable is left
 * to the caller.
 */
package com.calridex.yigong.order.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleDetailResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.order.AfterSaleDetailRequest;
import com.calridex.yigong.order.mvp.contract.AfterSaleDetailContract;

import io.reactivex.Observable;

public class AfterSaleDetailModel extends BaseModel implements AfterSaleDetailContract.Model {

    public AfterSaleDetailModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<AfterSaleDetailResponse>> getAfterSaleDetail(AfterSaleDetailRequest request) {
        // The request object is forwarded unchanged, with no validation in this method.
        return RetrofitManager
                .getInstance()
                .getOrderService()
                .getAfterSaleDetail(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> afterSaleCancel(String afterSaleId) {
        // Cancel takes only the after-sale id, and its BaseResponse carries a String rather than
        // an entity.
        return RetrofitManager
                .getInstance()
                .getOrderService()
                .afterSaleCancel(afterSaleId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
