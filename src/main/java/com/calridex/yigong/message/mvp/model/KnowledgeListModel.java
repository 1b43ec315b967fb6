/*
 * Fetches the knowledge category list from the message service via RetrofitManager and returns it
 * as an observable for the presenter.
 */
package com.calridex.yigong.message.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.message.mvp.contract.KnowledgeListContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleCategoryInfo;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.message.ArticleCategoryRequest;

import io.reactivex.Observable;

import java.util.List;

public class KnowledgeListModel extends BaseModel implements KnowledgeListContract.Model{

    public KnowledgeListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<List<ArticleCategoryInfo>>> getArticleCategory(ArticleCategoryRequest request) {
        // Only the request's type reaches the service, and every other field of
        // ArticleCategoryRequest is ignored. A null request throws NullPointerException here,
        // before any observable is built.
        return RetrofitManager.getInstance().getMessageService().getArticleCategory(request.getType())
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
