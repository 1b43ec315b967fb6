/*
 * Pages one tab of the order list and runs the cancel, confirm and remind actions for it.
 * refreshData builds the request once with the tab's group state, resets it to page 1 and records
 * the total page count. loadMoreData advances the page on that same request, so it does nothing
 * until a refresh has created the request. The three actions share operate, which shows a loading
 * dialog, toasts on success and calls the matching view callback. Every subscription goes through
 * Call, which hands its Disposable to addRx.
 */
package com.calridex.yigong.order.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import com.calridex.yigong.middleware.entity.order.OrderListResponse;
import com.calridex.yigong.middleware.request.order.OrderListRequest;
import com.calridex.yigong.order.mvp.contract.OrderListContract;
import com.calridex.yigong.order.mvp.model.OrderListModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * One order tab, paged like AfterSaleListPresenter. The tab type (1 全部, 2 待付款, 3 待发货,
 * 4 待收货, 5 已完成) is sent as the request's groupState; 全部 sends none.
 */
public class OrderListPresenter extends BaseRefreshPresenter<OrderListModel, OrderListContract.View<OrderInfo>, OrderInfo>
        implements OrderListContract.Presenter {

    /**
     * Indexed by tab type. Index 0 is unused and index 1 is the all-orders tab, and both send no
     * groupState.
     */
    private static final String[] GROUP_STATES = {null, null, "Waiting", "Unshipped", "Unreceived", "Completed"};

    private final int type;
    /**
     * Stays true until a refresh returns items; while it is true, refreshData shows the
     * full-screen loading view.
     */
    private boolean firstFlag = true;
    private OrderListRequest request;

    public OrderListPresenter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public OrderListModel initModel() {
        return new OrderListModel(mContext);
    }

    @Override
    public void refreshData() {
        if (mView == null || mModel == null) {
            return;
        }
        if (firstFlag) {
            mView.showInitLoadView();
        }
        if (request == null) {
            request = new OrderListRequest();
            // An out-of-range type sends no groupState, the same as type 1.
            request.setGroupState(type > 0 && type < GROUP_STATES.length ? GROUP_STATES[type] : null);
        }
        // Every refresh restarts at page 1 on the same request and keeps its groupState.
        request.setPage(1);
        mModel.getOrderList(request).subscribe(new Call<OrderListResponse>() {
            @Override
            public void onNext(BaseResponse<OrderListResponse> response) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                // A null response, null content or an empty item list all count as no data and
                // clear the list.
                if (response == null || response.getContent() == null
                        || response.getContent().getItems() == null || response.getContent().getItems().size() <= 0) {
                    mView.refreshData(null);
                    mView.showNoDataView();
                } else {
                    mView.hideNoDataView();
                    // setTotalPage derives the page count from the total just set, so these two
                    // calls must stay in this order. Load-more stays enabled while the current
                    // page is below that count.
                    request.setTotalSize(response.getContent().getTotalCount());
                    request.setTotalPage();
                    mView.enableLoadMore(request.getPage() < request.getTotalPage());
                    mView.refreshData(response.getContent().getItems());
                    firstFlag = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.stopRefresh();
                // firstFlag is left unchanged, so if nothing has loaded yet the next refresh shows
                // the initial loading view again.
                mView.showNetWorkErrView();
            }
        });
    }

    @Override
    public void loadMoreData() {
        if (mView == null || mModel == null || request == null) {
            return;
        }
        // The page is advanced before the request so the request carries it, and onError steps it
        // back. Example: on page 2, a failed request for page 3 leaves the request at page 2, so
        // the next load asks for page 3 again.
        request.setPage(request.getPage() + 1);
        mModel.getOrderList(request).subscribe(new Call<OrderListResponse>() {
            @Override
            public void onNext(BaseResponse<OrderListResponse> response) {
                // Compares against the total pages recorded by the last successful refresh.
                mView.enableLoadMore(request.getPage() < request.getTotalPage());
                mView.loadMoreData(response == null || response.getContent() == null ? null : response.getContent().getItems());
                mView.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                request.setPage(request.getPage() - 1);
                mView.stopLoadMore();
            }
        });
    }

    @Override
    public void orderCancel(String orderId) {
        // A null model becomes a null call, which operate ignores.
        operate(mModel == null ? null : mModel.orderCancel(orderId), "取消中", "取消成功", 1);
    }

    @Override
    public void orderConfirm(String orderId) {
        operate(mModel == null ? null : mModel.orderConfirm(orderId), "确认中", "确认收货成功", 2);
    }

    @Override
    public void orderRemind(String orderId) {
        operate(mModel == null ? null : mModel.orderRemind(orderId), "提醒中", "已提醒卖家发货", 3);
    }

    /**
     * kind picks the success callback: 1 is cancel, 2 is confirm, and any other value is remind.
     */
    private void operate(Observable<BaseResponse<String>> call, String loading, final String done, final int kind) {
        if (mView == null || call == null) {
            return;
        }
        mView.showTransLoadingView(loading);
        call.subscribe(new Call<String>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                mView.hideTransLoadingView();
                ToastUtil.showToast(done);
                if (kind == 1) {
                    mView.cancelSuccess();
                } else if (kind == 2) {
                    mView.confirmSuccess();
                } else {
                    mView.remindSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only closes the dialog; no toast or view callback is issued here.
                mView.hideTransLoadingView();
            }
        });
    }

    /**
     * Base observer for every request in this presenter. It registers each Disposable through
     * addRx and ignores completion, leaving onNext and onError to each subclass.
     */
    private abstract class Call<T> implements Observer<BaseResponse<T>> {
        @Override
        public void onSubscribe(Disposable d) {
            addRx(d);
        }

        @Override
        public void onComplete() {
        }
    }
}
