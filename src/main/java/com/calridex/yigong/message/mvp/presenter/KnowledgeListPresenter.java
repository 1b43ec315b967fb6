/*
 * Loads the knowledge category list. It shows the initial loading view, subscribes to the model's
 * observable, and passes the categories to the view or shows a network error. initModel builds the
 * model from the presenter's context, and the subscription is registered with addRx.
 */
package com.calridex.yigong.message.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.message.mvp.contract.KnowledgeListContract;
import com.calridex.yigong.message.mvp.model.KnowledgeListModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleCategoryInfo;
import com.calridex.yigong.middleware.request.message.ArticleCategoryRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class KnowledgeListPresenter extends BasePresenter<KnowledgeListModel, KnowledgeListContract.View> implements KnowledgeListContract.Presenter{

    public KnowledgeListPresenter(Context context) {
        super(context);
    }

    @Override
    public KnowledgeListModel initModel() {
        return new KnowledgeListModel(mContext);
    }

    @Override
    public void getArticleCategory(ArticleCategoryRequest request) {
        // Both guards return without any view call, so nothing is shown when the view or model is
        // missing.
        if (mView == null)
            return;
        if (mModel == null)
            return;

        mView.showInitLoadView();

        mModel.getArticleCategory(request).subscribe(new Observer<BaseResponse<List<ArticleCategoryInfo>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<List<ArticleCategoryInfo>> response) {
                // The loading view is hidden before the check, so both outcomes reach setCategory.
                // A null response, null content or an empty list all become setCategory(null),
                // never an empty list.
                mView.hideInitLoadView();
                if (response != null
                        && response.getContent() != null
                        && response.getContent().size() > 0)
                    mView.setCategory(response.getContent());
                else
                    mView.setCategory(null);
            }

            @Override
            public void onError(Throwable e) {
                // hideInitLoadView is not called on error; only the error view is shown.
                mView.showNetWorkErrView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
