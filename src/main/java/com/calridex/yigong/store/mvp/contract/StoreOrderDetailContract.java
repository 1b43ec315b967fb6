/*
 * Declares the order detail screen's roles. The Presenter passes an order id to the Model's
 * getOrderDetail, and the View receives the resulting OrderDetailResponse through setData.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;

import io.reactivex.Observable;

public interface StoreOrderDetailContract {
    interface View extends BaseView {
        void setData(OrderDetailResponse response);
    }

    interface Model {
        Observable<BaseResponse<OrderDetailResponse>> getOrderDetail(String orderId);
    }

    interface Presenter {
        void getOrderDetail(String orderId);
    }
}
