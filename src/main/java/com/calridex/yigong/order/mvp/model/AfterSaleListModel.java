/*
 * Supplies the after-sale list by forwarding a BaseListRequest to the order service obtained from
 * RetrofitManager. It then applies RxAdapter's schedulers and exception transformers in that
 * order.
 */
package com.calridex.yigong.order.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.BaseListRequest;
import com.calridex.yigong.order.mvp.contract.AfterSaleListContract;

import io.reactivex.Observable;

public class AfterSaleListModel extends BaseModel implements AfterSaleListContract.Model {

    public AfterSaleListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<AfterSaleListResponse>> getAfterSaleList(BaseListRequest request) {
        // A fresh chain is built on every call, so each page or refresh request gets its own
        // Observable, and the model keeps no paging state.
        return RetrofitManager
                .getInstance()
                .getOrderService()
                .getAfterSaleList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
