/*
 * Serves the activity search screen with two product service calls, the activity list and keyword
 * suggestions, and wraps each in the same two RxAdapter transformers before returning it.
 */
package com.calridex.yigong.product.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ActivityListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.product.ActivityListRequest;
import com.calridex.yigong.product.mvp.contract.ActivitySearchContract;

import io.reactivex.Observable;

import java.util.List;

public class ActivitySearchModel extends BaseModel implements ActivitySearchContract.Model {

    public ActivitySearchModel(Context context) {
        super(context);
    }

    /**
     * Same chain as ActivityListModel.getActivityList, so both screens share this service call and
     * its response type.
     */
    @Override
    public Observable<BaseResponse<ActivityListResponse>> getActivityList(ActivityListRequest request) {
        return RetrofitManager.getInstance().getProductService().getActivityList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Reuses the three-argument getKeywordLists service call, passing the keyword and two nulls;
     * each call builds a fresh chain and returns it unsubscribed.
     */
    @Override
    public Observable<BaseResponse<List<String>>> getKeywordList(String keyword) {
        return RetrofitManager.getInstance().getProductService().getKeywordLists(keyword, null, null)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
