/*
 * Declares the three roles for showing one article: the presenter takes an article id, the model
 * returns an observable response, and the view receives the resulting ArticleInfo through
 * setDetail.
 */
package com.calridex.yigong.message.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;

import io.reactivex.Observable;

/**
 * 文章详情
 */
public interface ArticleDetailContract {

    interface View extends BaseView {

        void setDetail(ArticleInfo articleInfo);

    }

    interface Model {

        /**
         * 获取文章详情
         */
        Observable<BaseResponse<ArticleInfo>> getArticleDetail(String articleId);

    }

    interface Presenter {

        /**
         * 获取文章详情
         */
        void getArticleDetail(String articleId);

    }

}
