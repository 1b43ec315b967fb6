/*
 * Implements the activity list Model by passing the request to the product service from
 * RetrofitManager and returning the resulting Observable after two RxAdapter transformers.
 */
package com.calridex.yigong.product.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ActivityListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.product.ActivityListRequest;
import com.calridex.yigong.product.mvp.contract.ActivityListContract;

import io.reactivex.Observable;

public class ActivityListModel extends BaseModel implements ActivityListContract.Model {

    public ActivityListModel(Context context) {
        super(context);
    }

    /**
     * Applies the schedulers transformer first and the exception transformer second; nothing here
     * subscribes, so the caller must subscribe before the chain runs.
     */
    @Override
    public Observable<BaseResponse<ActivityListResponse>> getActivityList(ActivityListRequest request) {
        return RetrofitManager.getInstance().getProductService().getActivityList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
