/*
 * Declares the roles for a refreshable article list: the presenter refreshes with an
 * ArticleListRequest and the model returns the matching list response as an observable.
 */
package com.calridex.yigong.message.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleListResponse;
import com.calridex.yigong.middleware.request.message.ArticleListRequest;

import io.reactivex.Observable;

/**
 * 文章列表
 */
public interface ArticleListContract {

    /**
     * ArticleInfo is a type parameter here, not the entity class; it only names the item type
     * handed to BaseRefreshView.
     */
    interface View<ArticleInfo> extends BaseRefreshView<ArticleInfo> {

    }

    interface Model {

        /**
         * 获取文章列表
         *
         * @param request 查询条件
         */
        Observable<BaseResponse<ArticleListResponse>> getArticleList(ArticleListRequest request);

    }

    interface Presenter {

        /**
         * 刷新数据
         */
        void refreshData(ArticleListRequest request);

    }

}
