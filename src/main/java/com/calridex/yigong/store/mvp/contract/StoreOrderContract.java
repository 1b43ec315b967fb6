/*
 * Declares the store order list's roles. The Model fetches orders as a StoreOrderListResponse for
 * a StoreOrderListRequest, the View takes all its callbacks from BaseRefreshView, and the
 * Presenter declares no methods.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreOrderListResponse;
import com.calridex.yigong.middleware.request.store.StoreOrderListRequest;

import io.reactivex.Observable;

public interface StoreOrderContract {
    interface View<StoreOrderInfo> extends BaseRefreshView<StoreOrderInfo> {
    }

    interface Model {
        Observable<BaseResponse<StoreOrderListResponse>> getStoreOrder(StoreOrderListRequest request);
    }

    interface Presenter {
    }
}
