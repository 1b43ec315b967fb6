/*
 * Contract for the after-sale detail screen: the Presenter loads a detail by request or cancels by
 * id, the Model returns each call as a BaseResponse Observable, and the View gets the detail
 * through setData or a cancel notification that carries no data.
 */
package com.calridex.yigong.order.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleDetailResponse;
import com.calridex.yigong.middleware.request.order.AfterSaleDetailRequest;

import io.reactivex.Observable;

public interface AfterSaleDetailContract {
    
    interface View extends BaseView {
        
        void setData(AfterSaleDetailResponse data);

        void cancelSuccess();
    }
    
    interface Model {
        
        Observable<BaseResponse<AfterSaleDetailResponse>> getAfterSaleDetail(AfterSaleDetailRequest request);

        Observable<BaseResponse<String>> afterSaleCancel(String afterSaleId);
    }
    
    interface Presenter {
        
        void getAfterSaleDetail(AfterSaleDetailRequest request);

        void afterSaleCancel(String afterSaleId);
    }
}
