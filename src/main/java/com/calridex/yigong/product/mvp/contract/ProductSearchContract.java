/*
 * Fetches keyword suggestions from three string inputs; unlike the other contracts here, its View
 * extends neither BaseView nor BaseRefreshView and declares only setKeywordList.
 */
package com.calridex.yigong.product.mvp.contract;

import com.calridex.yigong.middleware.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface ProductSearchContract {

    interface Model {

        Observable<BaseResponse<List<String>>> getKeywordList(String productTypeId, String keyword, String productType);

    }

    interface View {

        void setKeywordList(List<String> keywordList);

    }

    interface Presenter {

        void getKeywordList(String productTypeId, String keyword, String productType);

    }

}
