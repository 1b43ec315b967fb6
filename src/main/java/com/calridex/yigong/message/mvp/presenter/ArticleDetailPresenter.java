/*
 * Loads one article for the detail screen. It shows the initial loading view, subscribes to the
 * model's observable, then shows the article, a no-data view or a network error view. initModel
 * builds the model from the presenter's context, and the subscription is registered through addRx.
 */
package com.calridex.yigong.message.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.message.mvp.contract.ArticleDetailContract;
import com.calridex.yigong.message.mvp.model.ArticleDetailModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailModel, ArticleDetailContract.View> implements ArticleDetailContract.Presenter{

    public ArticleDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public ArticleDetailModel initModel() {
        return new ArticleDetailModel(mContext);
    }

    @Override
    public void getArticleDetail(String articleId) {
        // Both guards return silently, so no loading view appears when the view or model is
        // absent.
        if (mView == null)
            return;
        if (mModel == null)
            return;

        mView.showInitLoadView();

        mModel.getArticleDetail(articleId).subscribe(new Observer<BaseResponse<ArticleInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<ArticleInfo> response) {
                // An article counts as present only if its content text is non-empty. An
                // ArticleInfo with empty content goes to the no-data view, and hideInitLoadView is
                // not called on that branch.
                if (response.getContent() != null && !TextUtils.isEmpty(response.getContent().getContent()))
                {
                    mView.hideInitLoadView();
                    mView.setDetail(response.getContent());
                }else
                    mView.showNoDataView();
            }

            @Override
            public void onError(Throwable e) {
                mView.showNetWorkErrView();
            }

            @Override
            public void onComplete() {

            }
        });

    }

}
