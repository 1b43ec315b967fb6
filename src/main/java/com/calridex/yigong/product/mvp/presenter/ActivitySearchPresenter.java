/*
 * Runs the promotion search for ActivitySearchActivity: result pages and keyword suggestions.
 * Search results and load-more share one ActivityListRequest. Refresh sets it to page 1 and stores
 * the total page count, and load-more steps forward from there. There is no loading, no-data or
 * network-error view; the presenter only stops the refresh and load-more indicators and hands
 * lists, possibly null, to the view.
 */
package com.calridex.yigong.product.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ActivityListResponse;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.request.product.ActivityListRequest;
import com.calridex.yigong.product.mvp.contract.ActivitySearchContract;
import com.calridex.yigong.product.mvp.model.ActivitySearchModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Promotion search of ActivitySearchActivity. refreshData() reuses the last request, so pull-to-refresh
 * keeps the searched text; the view shows its own no-data layout.
 */
public class ActivitySearchPresenter extends BaseRefreshPresenter<ActivitySearchModel, ActivitySearchContract.View<ProductInfo>, ProductInfo>
        implements ActivitySearchContract.Presenter {

    /**
     * The held request carries the search text; refreshData(request) can replace it.
     */
    private ActivityListRequest request = new ActivityListRequest();

    /**
     * Only the context is used; type does not change the request.
     */
    public ActivitySearchPresenter(Context context, int type) {
        super(context);
    }

    @Override
    public ActivitySearchModel initModel() {
        return new ActivitySearchModel(mContext);
    }

    @Override
    public void refreshData(ActivityListRequest request) {
        // With null, the previous request and its search text are searched again.
        if (request != null) {
            this.request = request;
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        // Calls are skipped when no view or model is attached.
        if (mView == null || mModel == null) {
            return;
        }
        // Every refresh restarts at page 1.
        request.setPage(1);
        mModel.getActivityList(request).subscribe(new Observer<BaseResponse<ActivityListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<ActivityListResponse> response) {
                if (mView == null) {
                    return;
                }
                mView.stopRefresh();
                ActivityListResponse content = response == null ? null : response.getContent();
                // Example: totalCount 25 sets the total size, and the total page count comes from
                // it. If that gives more than one page, load-more is enabled after page 1.
                if (content != null && content.getItems() != null && content.getItems().size() > 0) {
                    request.setTotalSize(content.getTotalCount());
                    request.setTotalPage();
                    mView.enableLoadMore(request.getPage() < request.getTotalPage());
                    mView.refreshData(content.getItems());
                } else {
                    // An empty or missing result clears the list with null and turns load-more
                    // off; the view picks its own empty layout.
                    mView.enableLoadMore(false);
                    mView.refreshData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                // A failed search only stops the refresh indicator and leaves the current list as
                // it is.
                mView.stopRefresh();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void loadMoreData() {
        if (mView == null || mModel == null) {
            return;
        }
        // The page is advanced before the call; onError rolls it back.
        request.setPage(request.getPage() + 1);
        mModel.getActivityList(request).subscribe(new Observer<BaseResponse<ActivityListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<ActivityListResponse> response) {
                if (mView == null) {
                    return;
                }
                mView.stopLoadMore();
                ActivityListResponse content = response == null ? null : response.getContent();
                // The view receives null when the response or its content is missing.
                mView.loadMoreData(content == null ? null : content.getItems());
                // This compares against the total page count stored by the last non-empty refresh.
                mView.enableLoadMore(request.getPage() < request.getTotalPage());
            }

            @Override
            public void onError(Throwable e) {
                // The page was not loaded, so the next load-more asks for it again.
                request.setPage(request.getPage() - 1);
                if (mView != null) {
                    mView.stopLoadMore();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Suggestions only; they come back through View.setKeywordList.
     */
    @Override
    public void getKeywordList(String keyword) {
        if (mView == null || mModel == null) {
            return;
        }
        // Each suggestion request is independent of the search request and its page.
        mModel.getKeywordList(keyword).subscribe(new Observer<BaseResponse<List<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<List<String>> response) {
                if (mView != null) {
                    // A null response reaches the view as a null list.
                    mView.setKeywordList(response == null ? null : response.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
