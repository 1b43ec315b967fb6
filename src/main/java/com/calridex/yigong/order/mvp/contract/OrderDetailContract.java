/*
 * Contract for one order's detail screen, keyed throughout by a String order id. The Presenter
 * offers cancel, confirm, remind and load, the Model returns each as a BaseResponse Observable,
 * and the View gets one callback per action.
 */
package com.calridex.yigong.order.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;

import io.reactivex.Observable;

public interface OrderDetailContract {
    
    interface View extends BaseView {
        
        void cancelSuccess();

        void confirmSuccess();
        //询单
        void remindSuccess();

        void setData(OrderDetailResponse data);
    }
    
    interface Model {

        /**
         * Cancel, confirm and remind yield only a String payload, so their View callbacks take no
         * arguments.
         */
        Observable<BaseResponse<String>> orderCancel(String orderId);

        Observable<BaseResponse<String>> orderConfirm(String orderId);

        Observable<BaseResponse<String>> orderRemind(String orderId);

        //获取订单详情
        Observable<BaseResponse<OrderDetailResponse>> getOrderDetail(String orderId);
    }
    
    interface Presenter {

        void orderCancel(String orderId);

        void orderConfirm(String orderId);

        void orderRemind(String orderId);

        void getOrderDetail(String orderId);
    }
}
