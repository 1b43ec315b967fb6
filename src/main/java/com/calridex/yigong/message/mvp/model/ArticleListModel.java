/*
 * Fetches a page of articles from the message service via RetrofitManager, passing the
 * ArticleListRequest through unchanged, and returns the observable response to the list presenter.
 */
package com.calridex.yigong.message.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.message.mvp.contract.ArticleListContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.message.ArticleListRequest;

import io.reactivex.Observable;

public class ArticleListModel extends BaseModel implements ArticleListContract.Model{

    public ArticleListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<ArticleListResponse>> getArticleList(ArticleListRequest request) {
        // The request carries the page number that ArticleListPresenter sets before each call, so
        // one instance serves both refresh and load more.
        return RetrofitManager.getInstance().getMessageService().getArticleList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
