/*
 * Pages through the account balance history for a pull-to-refresh list. refreshData fetches page
 * 1, records the server's total count on the shared request so it can derive the total page count,
 * and turns load-more on or off. loadMoreData advances the page on that same request and appends
 * items. The request object and firstFlag are the shared state, and loadMoreData depends on an
 * earlier refresh having created request and set its total pages. An empty first page shows a
 * no-data message and keeps load-more off.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.me.mvp.contract.BalanceListContract;
import com.calridex.yigong.me.mvp.model.BalanceListModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.BalanceInfo;
import com.calridex.yigong.middleware.entity.me.BalanceListResponse;
import com.calridex.yigong.middleware.request.me.BalanceListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BalanceListPresenter extends BaseRefreshPresenter<BalanceListModel, BalanceListContract.View<BalanceInfo>, BalanceInfo> implements BalanceListContract.Presenter {
    /**
     * Holds the current page and, after a non-empty refresh, the total size and total pages that
     * stop paging.
     */
    private BalanceListRequest request;
    /**
     * Cleared only by a non-empty refresh. After an empty or failed result it stays true, so the
     * next refresh recreates the request and shows the init loading view again.
     */
    private boolean firstFlag = true;
    public BalanceListPresenter(Context mContext) {
        super(mContext);
    }
    
    @Override
    public BalanceListModel initModel() {
        return new BalanceListModel(mContext);
    }

    @Override
    public void refreshData() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }

        if(firstFlag){
            mView.showInitLoadView();
            request = new BalanceListRequest();
        }

        // Reset even when the request is reused, so a refresh after paging always starts again
        // from the first page.
        request.setPage(1);
        mModel.getBalanceList(request).subscribe(new Observer<BaseResponse<BalanceListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<BalanceListResponse> balanceListResponseBaseResponse) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                // All four checks must pass before any totals are read; a null at any level or an
                // empty item list goes to the no-data branch.
                if (balanceListResponseBaseResponse != null && balanceListResponseBaseResponse.getContent() != null && balanceListResponseBaseResponse.getContent().getItems() != null&&balanceListResponseBaseResponse.getContent().getItems().size()>0) {

                    request.setTotalSize(balanceListResponseBaseResponse.getContent().getTotalCount());
                    // Must come after setTotalSize, because the page count is derived from the
                    // stored total.
                    request.setTotalPage();
                    // The page is always 1 here, so load-more is turned off exactly when the whole
                    // history fits on one page, e.g. total pages 1.
                    if (request.getPage() == request.getTotalPage()) {
                        mView.enableLoadMore(false);
                    } else {
                        mView.enableLoadMore(true);
                    }

                    mView.refreshData(balanceListResponseBaseResponse.getContent().getItems());
                    firstFlag=false;
                } else {
                    // Load-more is switched off together with the no-data message, so an empty
                    // history cannot be paged further.
                    mView.enableLoadMore(false);
                    mView.showNoDataView("暂无余额明细");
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
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Requires an earlier refresh to have created request. The page is stepped back if the call
        // fails.
        request.setPage(request.getPage() + 1);
        mModel.getBalanceList(request).subscribe(new Observer<BaseResponse<BalanceListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<BalanceListResponse> balanceListResponseBaseResponse) {
                // Compared after the increment made before the call: with 3 total pages, the
                // response for page 3 turns load-more off, and the response for page 2 keeps it
                // on.
                if (request.getPage() == request.getTotalPage()) {
                    mView.enableLoadMore(false);
                } else {
                    mView.enableLoadMore(true);
                }
                if (balanceListResponseBaseResponse != null && balanceListResponseBaseResponse.getContent() != null) {
                    // The item list is passed through as returned; only a missing body or missing
                    // content maps to null.
                    mView.loadMoreData(balanceListResponseBaseResponse.getContent().getItems());
                } else {
                    mView.loadMoreData(null);
                }
                mView.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // Returns to the page before the failed request so a retry asks for the same page,
                // and the load-more setting is left as it was.
                request.setPage(request.getPage() - 1);
                mView.stopLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
