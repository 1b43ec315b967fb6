/*
 * Drives a paged article list: a refresh always asks for page 1 and replaces the shown items,
 * while load more advances the page on the same request object and appends. The request is shared
 * state: refresh either creates it or takes the caller's, and load more reads its page and total
 * page count.
 */
package com.calridex.yigong.message.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.message.mvp.contract.ArticleListContract;
import com.calridex.yigong.message.mvp.model.ArticleListModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;
import com.calridex.yigong.middleware.entity.message.ArticleListResponse;
import com.calridex.yigong.middleware.request.message.ArticleListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ArticleListPresenter
        extends BaseRefreshPresenter<ArticleListModel, ArticleListContract.View<ArticleInfo>, ArticleInfo>
        implements ArticleListContract.Presenter {

    /**
     * Set by either refresh, advanced by loadMoreData, and given its totals by each refresh that
     * returns items.
     */
    private ArticleListRequest request;

    /**
     * Stays true until a refresh returns at least one item, so after an empty or failed refresh
     * the initial loading view shows again.
     */
    private boolean firstFlag = true;

    private int type = 0;

    public ArticleListPresenter(Context context) {
        super(context);
    }

    public ArticleListPresenter(Context context, int type) {
        super(context);
        this.type=type;
    }

    @Override
    public ArticleListModel initModel() {
        return new ArticleListModel(mContext);
    }

    @Override
    public void refreshData() {
        if (mView == null)
            return;
        if (mModel == null)
            return;

        // While firstFlag is true, a new request is created on every call. Once a refresh has
        // returned items, the existing request is reused and only its page is reset.
        if (firstFlag) {
            mView.showInitLoadView();
            request=new ArticleListRequest();
        }

        request.setPage(1);

        mModel.getArticleList(request).subscribe(new Observer<BaseResponse<ArticleListResponse>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<ArticleListResponse> articleListResponse) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                if (articleListResponse != null && articleListResponse.getContent() != null) {
                    if (articleListResponse.getContent().getItems() != null && articleListResponse.getContent().getItems().size() > 0) {
                        // setTotalSize must come before setTotalPage, and both before the
                        // comparison below, which reads getTotalPage.
                        request.setTotalSize(articleListResponse.getContent().getTotalCount());
                        request.setTotalPage();
                        // For example, if getTotalPage returns 1, page 1 equals it and load more
                        // is disabled; if it returns 3, load more stays on.
                        if (request.getPage() == request.getTotalPage())
                            mView.enableLoadMore(false);
                        else
                            mView.enableLoadMore(true);
                        mView.refreshData(articleListResponse.getContent().getItems());
                        // Cleared only after items reach the view, so the next refresh skips the
                        // initial loading view.
                        firstFlag = false;
                    } else {
                        mView.showNoDataView();
                    }
                } else {
                    mView.showNoDataView();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.stopRefresh();
                mView.showNetWorkErrView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void loadMoreData() {
        if (mView == null)
            return;
        if (mModel == null)
            return;

        // A refresh must have run first, since request is only created or set there. The page
        // advances before the call, for example from 2 to 3.
        request.setPage(request.getPage() + 1);

        mModel.getArticleList(request).subscribe(new Observer<BaseResponse<ArticleListResponse>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<ArticleListResponse> articleListResponse) {
                // Compares against the total page count from the last refresh, since a load-more
                // response does not update it. With 3 total pages, page 2 keeps load more on and
                // page 3 turns it off.
                if (request.getPage() == request.getTotalPage())
                    mView.enableLoadMore(false);
                else
                    mView.enableLoadMore(true);

                if (articleListResponse != null && articleListResponse.getContent() != null) {
                    mView.loadMoreData(articleListResponse.getContent().getItems());
                } else {
                    mView.loadMoreData(null);
                }

                mView.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // Only the load-more spinner stops; no error view replaces the items already
                // shown. The page goes back so the next load more asks for the same page.
                request.setPage(request.getPage() - 1);
                mView.stopLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike refreshData(), this replaces the stored request on every call and never creates one,
     * so a later loadMoreData continues with the caller's object. That object's page is reset to
     * 1.
     */
    @Override
    public void refreshData(ArticleListRequest request) {
        if (mView == null)
            return;
        if (mModel == null)
            return;

        if (firstFlag) {
            mView.showInitLoadView();
        }

        request.setPage(1);
        this.request=request;
        mModel.getArticleList(request).subscribe(new Observer<BaseResponse<ArticleListResponse>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<ArticleListResponse> articleListResponse) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                // The request here is the same object now held in this.request, so the totals set
                // below are what loadMoreData compares against.
                if (articleListResponse != null && articleListResponse.getContent() != null
                        && articleListResponse.getContent().getItems() != null && articleListResponse.getContent().getItems().size() > 0) {
                    request.setTotalSize(articleListResponse.getContent().getTotalCount());
                    request.setTotalPage();
                    if (request.getPage() == request.getTotalPage())
                        mView.enableLoadMore(false);
                    else
                        mView.enableLoadMore(true);
                    mView.refreshData(articleListResponse.getContent().getItems());
                    firstFlag = false;
                } else {
                    mView.showNoDataView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only stopRefresh and the error view run here; hideInitLoadView is not called and
                // firstFlag is unchanged.
                mView.stopRefresh();
                mView.showNetWorkErrView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
