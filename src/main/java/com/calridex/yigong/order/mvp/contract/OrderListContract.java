/*
 * Contract for the refreshable order list, where a row can be cancelled, confirmed or reminded by
 * order id, each reported back through a View callback that takes no arguments.
 */
package com.calridex.yigong.order.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderListResponse;
import com.calridex.yigong.middleware.request.order.OrderListRequest;

import io.reactivex.Observable;

public interface OrderListContract {

    /**
     * OrderInfo is a type variable bound by implementers, not an imported type.
     */
    interface View<OrderInfo> extends BaseRefreshView<OrderInfo> {

        void cancelSuccess();

        void confirmSuccess();
        //询单成功
        void remindSuccess();
    }

    interface Model {

        /**
         * The list load takes a full OrderListRequest and has no counterpart among the Presenter
         * methods below, which mirror only the three per-order calls.
         */
        Observable<BaseResponse<OrderListResponse>> getOrderList(OrderListRequest request);

        Observable<BaseResponse<String>> orderCancel(String orderId);

        Observable<BaseResponse<String>> orderConfirm(String orderId);

        Observable<BaseResponse<String>> orderRemind(String orderId);
    }
    
    interface Presenter {

        void orderCancel(String orderId);

        void orderConfirm(String orderId);
        //询单
        void orderRemind(String orderId);
    }
}
