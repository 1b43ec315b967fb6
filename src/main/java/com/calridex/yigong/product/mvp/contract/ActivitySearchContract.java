/*
 * Adds keyword suggestions to the activity list roles: the Model gains getKeywordList, which
 * returns a wrapped list of strings, and the View gains setKeywordList to take such a list.
 */
package com.calridex.yigong.product.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ActivityListResponse;
import com.calridex.yigong.middleware.request.product.ActivityListRequest;

import io.reactivex.Observable;

import java.util.List;

public interface ActivitySearchContract {

    interface Model {

        Observable<BaseResponse<ActivityListResponse>> getActivityList(ActivityListRequest request);

        Observable<BaseResponse<List<String>>> getKeywordList(String keyword);

    }

    /**
     * ProductInfo is a type variable chosen by the implementer, not an imported class.
     */
    interface View<ProductInfo> extends BaseRefreshView<ProductInfo> {

        void setKeywordList(List<String> keywordList);

    }

    interface Presenter {

        void refreshData(ActivityListRequest request);

        void getKeywordList(String keyword);

    }

}
