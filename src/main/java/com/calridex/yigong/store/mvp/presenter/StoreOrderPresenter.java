/*
 * Loads a paged list of store orders for one status tab and feeds it to a refreshable list view.
 * The constructor's type picks the tab. refreshData fetches page 1 and loadMoreData appends the
 * next page. Both reuse the single request field, whose page, total size and total page count
 * carry over between calls. refreshData must run before loadMoreData, since only refreshData
 * creates the request. firstFlag stays true until a refresh returns at least one item, and while
 * it is true each refresh shows the initial loading view and rebuilds the request.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.entity.store.StoreOrderListResponse;
import com.calridex.yigong.middleware.request.store.StoreOrderListRequest;
import com.calridex.yigong.store.mvp.contract.StoreOrderContract;
import com.calridex.yigong.store.mvp.model.StoreOrderModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StoreOrderPresenter extends BaseRefreshPresenter<StoreOrderModel, StoreOrderContract.View<OrderInfo>, OrderInfo> implements StoreOrderContract.Presenter {

    /**
     * Shared by refreshData and loadMoreData; it holds the group-state filter plus the paging
     * counters.
     */
    private StoreOrderListRequest request;
    /**
     * Cleared only by a refresh that returns items; the error path leaves it as it is.
     */
    private boolean firstFlag = true;
    /**
     * Tab selector from the constructor; refreshData maps values 1 to 5 to group states.
     */
    private int type = 0;

    public StoreOrderPresenter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public StoreOrderModel initModel() {
        return new StoreOrderModel(mContext);
    }

    @Override
    public void refreshData() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        if (firstFlag) {
            mView.showInitLoadView();
            request = new StoreOrderListRequest();
            // For example, type 2 sends the "Unshipped" group state and type 1 sends an empty one;
            // any other value makes no setGroupState call.
            switch (type) {
                case 1:
                    request.setGroupState("");
                    break;
                case 2:
                    request.setGroupState("Unshipped");
                    break;
                case 3:
                    request.setGroupState("Unreceived");
                    break;
                case 4:
                    request.setGroupState("Completed");
                    break;
                case 5:
                    request.setGroupState("PendingOutbound");
                    break;
            }
        }
        // A refresh always restarts at page 1, even after later pages were loaded, so the view's
        // list is replaced rather than appended to.
        request.setPage(1);
        mModel.getStoreOrder(request).subscribe(new Observer<BaseResponse<StoreOrderListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<StoreOrderListResponse> baseResponse) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                if (baseResponse != null && baseResponse.getContent() != null && baseResponse.getContent().getItems() != null &&
                        baseResponse.getContent().getItems().size() > 0) {
                    // The server's total count feeds setTotalPage. When page 1 equals the total
                    // page count, all results fit in one page and load-more is turned off;
                    // otherwise it stays on.
                    request.setTotalSize(baseResponse.getContent().getTotalCount());
                    request.setTotalPage();
                    if (request.getPage() == request.getTotalPage()) {
                        mView.enableLoadMore(false);
                    } else {
                        mView.enableLoadMore(true);
                    }
                    mView.refreshData(baseResponse.getContent().getItems());
                    mView.hideNoDataView();
                    firstFlag = false;
                } else {
                    // An empty or missing result turns off load-more and shows the empty state
                    // without touching the paging counters.
                    mView.enableLoadMore(false);
                    mView.showNoDataView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only the pull-to-refresh indicator is stopped here, and the network error view
                // is shown in place of the list.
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
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // The page is advanced before the request, and onError steps it back so that the next
        // attempt asks for the same page again.
        request.setPage(request.getPage() + 1);
        mModel.getStoreOrder(request).subscribe(new Observer<BaseResponse<StoreOrderListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<StoreOrderListResponse> baseResponse) {
                // Compares against the total page count from the last refresh. With 3 pages,
                // load-more stays enabled after page 2 arrives and is disabled after page 3.
                if (request.getPage() == request.getTotalPage()) {
                    mView.enableLoadMore(false);
                } else {
                    mView.enableLoadMore(true);
                }
                // A missing body still calls loadMoreData with null, so the view must tolerate
                // null.
                if (baseResponse != null && baseResponse.getContent() != null) {
                    mView.loadMoreData(baseResponse.getContent().getItems());
                } else {
                    mView.loadMoreData(null);
                }
                mView.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                request.setPage(request.getPage() - 1);
                mView.stopLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
