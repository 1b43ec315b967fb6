/*
 * Drives a pull-to-refresh list of FreezeCapitalInfo rows through one request object that both
 * paging methods share. refreshData resets that request to page 1, and loadMoreData bumps its
 * page, so a load-more is only sent after a refresh has created the request. Whether load-more
 * stays enabled comes from comparing the current page with the total page count stored from the
 * latest non-empty refresh. Subscriptions go to addRx, and every callback returns early once the
 * view is gone.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.me.mvp.contract.FreezeCapitalListContract;
import com.calridex.yigong.me.mvp.model.FreezeCapitalListModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.FreezeCapitalInfo;
import com.calridex.yigong.middleware.entity.me.FreezeCapitalListResponse;
import com.calridex.yigong.middleware.request.me.FreezeCapitalListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Paged list of frozen / pending funds for one source, chosen by type at construction:
 * 1 repairs (fromType CapitalRepair), 2 promotion (CapitalPromotion), 3 orders (GoodsOrder).
 * Same request lifecycle as BalanceListPresenter.
 */
public class FreezeCapitalListPresenter extends BaseRefreshPresenter<FreezeCapitalListModel, FreezeCapitalListContract.View<FreezeCapitalInfo>, FreezeCapitalInfo> implements FreezeCapitalListContract.Presenter {

    /**
     * Null until the first refreshData passes its checks; it holds the source filter, the current
     * page, and the totals from the last refresh that returned items.
     */
    private FreezeCapitalListRequest request;
    /**
     * Stays true until a refresh returns at least one item, so until then each refresh shows the
     * initial loading view and builds a new request.
     */
    private boolean firstFlag = true;
    /**
     * Read only when a new request is built, to choose its fromType.
     */
    private int type;

    public FreezeCapitalListPresenter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @Override
    public FreezeCapitalListModel initModel() {
        return new FreezeCapitalListModel(mContext);
    }

    /**
     * Any type other than 1, 2 or 3 gives a null filter.
     */
    private static String fromType(int type) {
        switch (type) {
            case 1:
                return "CapitalRepair";
            case 2:
                return "CapitalPromotion";
            case 3:
                return "GoodsOrder";
            default:
                return null;
        }
    }

    @Override
    public void refreshData() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // A fresh request here also discards any page or totals left from an earlier empty or
        // failed attempt.
        if (firstFlag) {
            mView.showInitLoadView();
            request = new FreezeCapitalListRequest();
            request.setFromType(fromType(type));
        }
        // Runs on reused requests too, so a pull-to-refresh always restarts from the first page
        // even after several load-mores.
        request.setPage(1);
        mModel.getFreezeCapitalList(request).subscribe(new Observer<BaseResponse<FreezeCapitalListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<FreezeCapitalListResponse> response) {
                if (mView == null) {
                    return;
                }
                mView.stopRefresh();
                mView.hideInitLoadView();
                // Only a non-empty item list counts as data; a null response, null content, a null
                // list or zero items all lead to the no-data branch.
                if (response != null && response.getContent() != null && response.getContent().getItems() != null && response.getContent().getItems().size() > 0) {
                    request.setTotalSize(response.getContent().getTotalCount());
                    request.setTotalPage();
                    // Example: with 1 total page, 1 >= 1 turns load-more off; with 3 total pages,
                    // 1 < 3 leaves it on.
                    if (request.getPage() >= request.getTotalPage()) {
                        mView.enableLoadMore(false);
                    } else {
                        mView.enableLoadMore(true);
                    }
                    mView.refreshData(response.getContent().getItems());
                    // Cleared only once items have been shown, so later refreshes reuse the
                    // request and keep its fromType.
                    firstFlag = false;
                } else {
                    mView.enableLoadMore(false);
                    mView.showNoDataView("暂无资金明细");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                // The page and firstFlag are left as they were, so the next refresh retries the
                // same way.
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
        // request is null when no refresh has reached the model yet; stopping the spinner keeps
        // the list out of its loading state.
        if (mModel == null || request == null) {
            mView.stopLoadMore();
            return;
        }
        // Raised before the call; for example, after a refresh the page goes from 1 to 2.
        request.setPage(request.getPage() + 1);
        mModel.getFreezeCapitalList(request).subscribe(new Observer<BaseResponse<FreezeCapitalListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<FreezeCapitalListResponse> response) {
                if (mView == null) {
                    return;
                }
                // Uses the page just requested and the total from the last refresh: with 3 pages,
                // loading page 3 gives 3 >= 3 and turns load-more off, while loading page 2 leaves
                // it on.
                if (request.getPage() >= request.getTotalPage()) {
                    mView.enableLoadMore(false);
                } else {
                    mView.enableLoadMore(true);
                }
                // Null content still ends the load, through loadMoreData(null), so the view has to
                // accept a null list.
                if (response != null && response.getContent() != null) {
                    mView.loadMoreData(response.getContent().getItems());
                } else {
                    mView.loadMoreData(null);
                }
                mView.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                // The page goes back, so the next load-more asks for the same page again.
                request.setPage(request.getPage() - 1);
                mView.stopLoadMore();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
