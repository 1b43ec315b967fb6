/*
 * Fetches one article's detail from the message service through the RetrofitManager instance and
 * returns it as an observable for the presenter to subscribe to.
 */
package com.calridex.yigong.message.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.message.mvp.contract.ArticleDetailContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;
import com.calridex.yigong.middleware.http.RxAdapter;

import io.reactivex.Observable;

public class ArticleDetailModel extends BaseModel implements ArticleDetailContract.Model{

    public ArticleDetailModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<ArticleInfo>> getArticleDetail(String articleId) {
        // The scheduling transformer is applied first and the exception transformer second, both
        // from RxAdapter; nothing here subscribes, that is left to the presenter.
        return RetrofitManager.getInstance().getMessageService().getArticleDetail(articleId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
