/*
 * Declares the Model, View and Presenter roles for an activity list screen, where the Model
 * returns an Observable of the wrapped list response.
 */
package com.calridex.yigong.product.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ActivityListResponse;
import com.calridex.yigong.middleware.request.product.ActivityListRequest;

import io.reactivex.Observable;

public interface ActivityListContract {

    interface Model {

        Observable<BaseResponse<ActivityListResponse>> getActivityList(ActivityListRequest request);

    }

    /**
     * ProductInfo is a type parameter, not a class, so each implementer picks the item type handed
     * to BaseRefreshView.
     */
    interface View<ProductInfo> extends BaseRefreshView<ProductInfo> {

    }

    interface Presenter {

        void refreshData(ActivityListRequest request);

    }

}
