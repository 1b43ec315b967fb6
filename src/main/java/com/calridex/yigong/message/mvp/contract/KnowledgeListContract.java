/*
 * Declares the roles for loading knowledge categories: the presenter passes an
 * ArticleCategoryRequest to the model, whose observable yields a list of ArticleCategoryInfo that
 * the view receives through setCategory.
 */
package com.calridex.yigong.message.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleCategoryInfo;
import com.calridex.yigong.middleware.request.message.ArticleCategoryRequest;

import io.reactivex.Observable;

import java.util.List;

/**
 * 知识分类
 */
public interface KnowledgeListContract {

    interface View extends BaseView {

        /**
         * KnowledgeListPresenter passes null rather than an empty list when no categories come
         * back.
         */
        void setCategory(List<ArticleCategoryInfo> list);

    }

    interface Model {

        /**
         * 知识分类列表
         */
        Observable<BaseResponse<List<ArticleCategoryInfo>>> getArticleCategory(ArticleCategoryRequest request);

    }

    interface Presenter {

        /**
         * 知识分类列表
         */
        void getArticleCategory(ArticleCategoryRequest request);

    }

}
