/*
 * Loads promotion products page by page for one tab and drives the view's loading, empty, error
 * and load-more states. A single ActivityListRequest is shared by refresh and load-more. Refresh
 * resets it to page 1 and records the total page count, and load-more moves the page forward from
 * there. firstFlag keeps the full-screen loading and network-error views to the state before the
 * first non-empty page arrives.
 */
package com.calridex.yigong.product.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ActivityListResponse;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.request.product.ActivityListRequest;
import com.calridex.yigong.middleware.type.ActivityType;
import com.calridex.yigong.product.mvp.contract.ActivityListContract;
import com.calridex.yigong.product.mvp.model.ActivityListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * One promotion tab of ActivityListFragment: the tab type picks the promotion type of the request.
 * The first load shows the loading view, an empty first page the no-data view.
 */
public class ActivityListPresenter extends BaseRefreshPresenter<ActivityListModel, ActivityListContract.View<ProductInfo>, ProductInfo>
        implements ActivityListContract.Presenter {

    /**
     * The request is shared: refreshData(request) can replace it, and every later page uses
     * whatever it holds.
     */
    private ActivityListRequest request = new ActivityListRequest();
    /**
     * Stays true until a refresh returns at least one item.
     */
    private boolean firstFlag = true;

    /**
     * Any type other than 1, 2 or 3, including 0, leaves the promotion type unset on the request.
     */
    public ActivityListPresenter(Context context, int type) {
        super(context);
        // Tab types: 0 all, 1 special offer, 2 discount, 3 buy-and-get gifts.
        if (type == 1) {
            request.setPromotionType(ActivityType.SPECIALOFFER.getTypeName());
        } else if (type == 2) {
            request.setPromotionType(ActivityType.DISCOUNT.getTypeName());
        } else if (type == 3) {
            request.setPromotionType(ActivityType.FULLGIFT.getTypeName());
        }
    }

    @Override
    public ActivityListModel initModel() {
        return new ActivityListModel(mContext);
    }

    @Override
    public void refreshData(ActivityListRequest request) {
        // Passing null refreshes with the request already held, keeping its filters.
        if (request != null) {
            this.request = request;
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        // No request is made before the view and the model are attached, or after they are
        // detached.
        if (mView == null || mModel == null) {
            return;
        }
        // The full-screen loading view appears only until the first non-empty page.
        if (firstFlag) {
            mView.showInitLoadView();
        }
        // Refresh always starts again from page 1, even after load-more has moved the page
        // forward.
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
                // Example: totalCount 45 is stored as the total size, and the total page count is
                // derived from it. If that count is 3, then page 1 < 3 and load-more is enabled.
                if (content != null && content.getItems() != null && content.getItems().size() > 0) {
                    request.setTotalSize(content.getTotalCount());
                    request.setTotalPage();
                    mView.enableLoadMore(request.getPage() < request.getTotalPage());
                    mView.refreshData(content.getItems());
                    mView.hideInitLoadView();
                    mView.hideNoDataView();
                    firstFlag = false;
                } else {
                    // An empty result clears the list and shows the no-data view. firstFlag stays
                    // true, so a later failed refresh still shows the network-error view.
                    mView.enableLoadMore(false);
                    mView.refreshData(null);
                    mView.hideInitLoadView();
                    mView.showNoDataView("暂无活动商品");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                mView.stopRefresh();
                mView.hideInitLoadView();
                // Once data has been shown, a failed refresh keeps the current list and only stops
                // the spinner.
                if (firstFlag) {
                    mView.showNetWorkErrView();
                }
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
        // The page is advanced before the call so the request asks for the next page. onError
        // steps it back.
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
                // A null response or null content reaches the view as a null list.
                mView.loadMoreData(content == null ? null : content.getItems());
                // This uses the total page count from the last successful refresh. Example: of 3
                // pages, after page 3 the check 3 < 3 is false and load-more turns off.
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
}
