/*
 * Contract for the paged after-sale list, whose View only inherits BaseRefreshView and whose
 * Presenter declares no methods.
 */
package com.calridex.yigong.order.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleListResponse;
import com.calridex.yigong.middleware.request.BaseListRequest;

import io.reactivex.Observable;

public interface AfterSaleListContract {

    /**
     * AfterSalseInfo is a type variable here, not an imported class, so implementers can bind it
     * to any item type.
     */
    interface View<AfterSalseInfo> extends BaseRefreshView<AfterSalseInfo> {

    }

    interface Model {

        Observable<BaseResponse<AfterSaleListResponse>> getAfterSaleList(BaseListRequest request);
    }
    
    interface Presenter {
        
    }
}
