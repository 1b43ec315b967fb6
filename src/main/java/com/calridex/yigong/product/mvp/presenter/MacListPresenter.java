/*
 * Loads machines page by page for MacListActivity and fetches the filter options separately.
 * Refresh and load-more share one MacListRequest that carries the filters and the page. Refresh
 * sets page 1 and stores the total page count, and load-more advances from there. Filter options
 * use their own request and never change the list request.
 */
package com.calridex.yigong.product.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.MacFilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.middleware.entity.product.MacListResponse;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.MacListRequest;
import com.calridex.yigong.product.mvp.contract.MacListContract;
import com.calridex.yigong.product.mvp.model.MacListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Machine list of MacListActivity. Keeps the last request, so refresh and load-more page the
 * same filters; a failed refresh calls the view's loadFail.
 */
public class MacListPresenter extends BaseRefreshPresenter<MacListModel, MacListContract.View<MacInfo>, MacInfo>
        implements MacListContract.Presenter {

    /**
     * Replaced only by refreshData(request) with a non-null argument.
     */
    private MacListRequest request = new MacListRequest();

    public MacListPresenter(Context context) {
        super(context);
    }

    @Override
    public MacListModel initModel() {
        return new MacListModel(mContext);
    }

    @Override
    public void refreshData(MacListRequest request) {
        // Null keeps the current filters, so pull-to-refresh repeats the last query.
        if (request != null) {
            this.request = request;
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        // Calls are skipped without an attached view and model.
        if (mView == null || mModel == null) {
            return;
        }
        // Refresh restarts at page 1 even after load-more has advanced the page.
        request.setPage(1);
        mModel.getMacList(request).subscribe(new Observer<BaseResponse<MacListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<MacListResponse> response) {
                if (mView == null) {
                    return;
                }
                mView.stopRefresh();
                MacListResponse content = response == null ? null : response.getContent();
                // Example: totalCount 60 is stored, and the total page count is derived from it.
                // If that count is 3, page 1 < 3 enables load-more.
                if (content != null && content.getItems() != null && content.getItems().size() > 0) {
                    request.setTotalSize(content.getTotalCount());
                    request.setTotalPage();
                    mView.enableLoadMore(request.getPage() < request.getTotalPage());
                    mView.refreshData(content.getItems());
                } else {
                    // No items: the list is cleared with null and load-more is disabled.
                    mView.enableLoadMore(false);
                    mView.refreshData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                mView.stopRefresh();
                // loadFail is called on every failed refresh, not only the first.
                mView.loadFail();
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
        // Advancing before the call makes the request ask for the next page.
        request.setPage(request.getPage() + 1);
        mModel.getMacList(request).subscribe(new Observer<BaseResponse<MacListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<MacListResponse> response) {
                if (mView == null) {
                    return;
                }
                mView.stopLoadMore();
                MacListResponse content = response == null ? null : response.getContent();
                // A missing response or missing content reaches the view as null.
                mView.loadMoreData(content == null ? null : content.getItems());
                // Example: with 3 total pages, finishing page 2 keeps load-more on, and finishing
                // page 3 turns it off.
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

    @Override
    public void getFilterOption(FilterOptionRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        mModel.getFilterOption(request).subscribe(new Observer<BaseResponse<MacFilterOptionsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<MacFilterOptionsResponse> response) {
                // A null response skips the view. A response whose content is null is still passed
                // on.
                if (mView != null && response != null) {
                    mView.setFilterOption(response.getContent());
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
