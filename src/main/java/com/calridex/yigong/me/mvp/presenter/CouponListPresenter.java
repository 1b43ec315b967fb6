/*
 * Lists the user's coupons in one of three states for a pull-to-refresh screen, with the state
 * chosen by the type given to the constructor. refreshData builds the request once and sets its
 * group state from type. It then fetches page 1, stores the total count and decides whether
 * load-more is possible. loadMoreData advances the page on that same request and appends items.
 * Because request is created in refreshData, a refresh must happen before any load-more, and an
 * empty result shows a no-data message and turns load-more off.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.me.mvp.contract.CouponListContract;
import com.calridex.yigong.me.mvp.model.CouponListModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.CouponInfo;
import com.calridex.yigong.middleware.entity.me.CouponListResponse;
import com.calridex.yigong.middleware.request.me.CouponListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CouponListPresenter extends BaseRefreshPresenter<CouponListModel, CouponListContract.View<CouponInfo>, CouponInfo> implements CouponListContract.Presenter {

    /**
     * Paging state shared by refresh and load-more; it also carries the group state filter to
     * every later page.
     */
    private CouponListRequest request;
    /**
     * Becomes false only after a non-empty refresh. Until then, each refresh rebuilds the request
     * and applies the group state from type again.
     */
    private boolean firstFlag = true;
    /**
     * Set at construction and read only when the request is built, to pick the coupon group state.
     */
    private int type;

    public CouponListPresenter(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @Override
    public CouponListModel initModel() {
        return new CouponListModel(mContext);
    }

    @Override
    public void refreshData() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        if (firstFlag){
            mView.showInitLoadView();
            request = new CouponListRequest();
            // Type 1, 2 and 3 map to Unused, Used and Expired. Any other type leaves the group
            // state at the new request's default.
            switch (type){
                case 1:
                    request.setGroupState("Unused");
                    break;
                case 2:
                    request.setGroupState("Used");
                    break;
                case 3:
                    request.setGroupState("Expired");
                    break;
            }
        }
        // Paging restarts at 1 on every refresh, while the group state set above carries over when
        // the request is reused.
        request.setPage(1);
        mModel.getCouponList(request).subscribe(new Observer<BaseResponse<CouponListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<CouponListResponse> listBaseResponse) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                // A null response, null content, a null item list or an empty list all lead to the
                // no-data branch below.
                if (listBaseResponse != null && listBaseResponse.getContent() != null && listBaseResponse.getContent().getItems() != null&&listBaseResponse.getContent().getItems().size()>0) {

                    request.setTotalSize(listBaseResponse.getContent().getTotalCount());
                    // Depends on setTotalSize having just stored the total count.
                    request.setTotalPage();
                    // The page is 1 here, so load-more is turned off when the total page count is
                    // 1, e.g. a few coupons that fit on one page.
                    if (request.getPage() == request.getTotalPage()) {
                        mView.enableLoadMore(false);
                    } else {
                        mView.enableLoadMore(true);
                    }

                    mView.refreshData(listBaseResponse.getContent().getItems());
                    firstFlag=false;
                } else {
                    // This path leaves firstFlag true, so the next refresh builds a new request.
                    mView.enableLoadMore(false);
                    mView.showNoDataView("暂无优惠券");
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
        // Relies on request from refreshData. The page is advanced before the call and is
        // restored on failure.
        request.setPage(request.getPage() + 1);
        mModel.getCouponList(request).subscribe(new Observer<BaseResponse<CouponListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<CouponListResponse> listBaseResponse) {
                // Checked against the page just fetched: with 4 total pages, fetching page 4 turns
                // load-more off.
                if (request.getPage() == request.getTotalPage()) {
                    mView.enableLoadMore(false);
                } else {
                    mView.enableLoadMore(true);
                }

                if (listBaseResponse != null && listBaseResponse.getContent() != null) {
                    mView.loadMoreData(listBaseResponse.getContent().getItems());
                } else {
                    mView.loadMoreData(null);
                }
                mView.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // Restores the page number so that retrying load-more asks for the failed page
                // again; the load-more setting keeps its previous value.
                request.setPage(request.getPage() - 1);
                mView.stopLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
