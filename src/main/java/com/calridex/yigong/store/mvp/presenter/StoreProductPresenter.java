/*
 * Drives the store product list screen for one tab type: paging product lists, searching with a
 * caller-supplied request, putting products on or off sale and updating prices. refreshData,
 * loadMoreData and getProductList share the request field and firstFlag. The page counters from
 * the last first-page load therefore decide whether loadMoreData continues, and one of the two
 * first-page loaders must run before it. Each first-page load also posts a ChangeEvent on the
 * default EventBus carrying this presenter's type and the total item count, or 0 when empty. The
 * three single-item actions show a blocking loading view, then show a toast and call
 * operateSuccess on success.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.entity.store.ProductListResponse;
import com.calridex.yigong.middleware.request.store.StoreGoodsRequest;
import com.calridex.yigong.middleware.request.store.StoreGoodsUpdatePriceRequest;
import com.calridex.yigong.middleware.request.store.StoreProductListRequest;
import com.calridex.yigong.store.event.ChangeEvent;
import com.calridex.yigong.store.mvp.contract.StoreProductContract;
import com.calridex.yigong.store.mvp.model.StoreProductModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class StoreProductPresenter extends BaseRefreshPresenter<StoreProductModel, StoreProductContract.View<ProductInfo>, ProductInfo> implements StoreProductContract.Presenter {

    /**
     * Request used for every list page; refreshData or getProductList replaces it only while
     * firstFlag is true.
     */
    private StoreProductListRequest request;
    /**
     * True until a first-page load returns items; refreshData's error path sets it back to true.
     */
    private boolean firstFlag = true;
    /**
     * Tab type from the constructor, used only as the first value of each ChangeEvent.
     */
    private int type = 0;
    public StoreProductPresenter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public StoreProductModel initModel() {
        return new StoreProductModel(mContext);
    }

    @Override
    public void refreshData() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // While firstFlag is true, a fresh request replaces the stored one, so any search criteria
        // set through getProductList are dropped on that refresh.
        if(firstFlag){
            mView.showInitLoadView();
            request = new StoreProductListRequest();
        }
        request.setPage(1);
        mModel.getProductList(request).subscribe(new Observer<BaseResponse<ProductListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<ProductListResponse> baseResponse) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                if (baseResponse != null && baseResponse.getContent() != null && baseResponse.getContent().getItems() != null
                        && baseResponse.getContent().getItems().size() > 0) {
                    // Subscribers receive the server's total count for this tab type; for example,
                    // ChangeEvent(type, 42) is posted when 42 products match.
                    EventBus.getDefault().post(new ChangeEvent(type, baseResponse.getContent().getTotalCount()));
                    request.setTotalSize(baseResponse.getContent().getTotalCount());
                    request.setTotalPage();
                    // Page 1 equal to the total page count means everything fit in one page, so
                    // load-more is disabled.
                    if (request.getPage() == request.getTotalPage()) {
                        mView.enableLoadMore(false);
                    } else {
                        mView.enableLoadMore(true);
                    }
                    mView.refreshData(baseResponse.getContent().getItems());
                    mView.hideNoDataView();
                    firstFlag = false;
                } else {
                    // An empty result still posts a count of 0, so subscribers can replace a stale
                    // total.
                    EventBus.getDefault().post(new ChangeEvent(type, 0));
                    mView.enableLoadMore(false);
                    mView.showNoDataView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Resetting firstFlag makes the next refresh show the initial loading view again
                // and start from a new request.
                firstFlag = true;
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
        // The page is advanced before the call and rolled back in onError, so a failed page is
        // requested again next time.
        request.setPage(request.getPage() + 1);
        mModel.getProductList(request).subscribe(new Observer<BaseResponse<ProductListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<ProductListResponse> baseResponse) {
                // Uses the total page count stored by the last first-page load; with 4 pages,
                // load-more is disabled only once page 4 arrives.
                if (request.getPage() == request.getTotalPage()) {
                    mView.enableLoadMore(false);
                } else {
                    mView.enableLoadMore(true);
                }
                // A missing body is passed on as null, so the view must accept null.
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

    @Override
    public void goodsTurnOn(String id) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("上架中");
        // This local request shadows the list request field, so the action leaves the paging state
        // untouched.
        StoreGoodsRequest request = new StoreGoodsRequest();
        request.setId(id);
        mModel.goodsTurnOn(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                // The toast and operateSuccess run for any delivered response; the body is not
                // inspected.
                ToastUtil.showToast("上架成功");
                mView.operateSuccess();
                mView.hideTransLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading view is cleared; no toast is shown and
                // operateSuccess is not called.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void goodsTurnOff(String id) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("下架中");
        // Same shape as goodsTurnOn, but it calls goodsTurnOff; the local request again shadows
        // the list request field.
        StoreGoodsRequest request = new StoreGoodsRequest();
        request.setId(id);
        mModel.goodsTurnOff(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                ToastUtil.showToast("下架成功");
                mView.hideTransLoadingView();
                mView.operateSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateGoodsPrices(StoreGoodsUpdatePriceRequest request) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("价格更新中");
        // The request parameter shadows the field here too, so price updates never alter the list
        // paging state.
        mModel.updateGoodsPrices(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                ToastUtil.showToast("更新成功");
                mView.hideTransLoadingView();
                mView.operateSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getProductList(StoreProductListRequest productListRequest,boolean flag) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // productListRequest is adopted only while firstFlag is true. After a non-empty load,
        // later calls keep paging the stored request and leave the argument unused.
        if (firstFlag) {
            mView.showInitLoadView();
            request = productListRequest;
        }
        // flag chooses whether a blocking loading view covers the search. It is hidden in both
        // onNext and onError whether or not it was shown.
        if(flag){
            mView.showTransLoadingView("搜索中");
        }
        request.setPage(1);
        mModel.getProductList(request).subscribe(new Observer<BaseResponse<ProductListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<ProductListResponse> baseResponse) {
                mView.stopRefresh();
                mView.hideTransLoadingView();
                if (baseResponse != null && baseResponse.getContent() != null && baseResponse.getContent().getItems() != null
                        && baseResponse.getContent().getItems().size() > 0) {
                    EventBus.getDefault().post(new ChangeEvent(type, baseResponse.getContent().getTotalCount()));
                    request.setTotalSize(baseResponse.getContent().getTotalCount());
                    request.setTotalPage();
                    if (request.getPage() == request.getTotalPage()) {
                        mView.enableLoadMore(false);
                    } else {
                        mView.enableLoadMore(true);
                    }
                    mView.refreshData(baseResponse.getContent().getItems());
                    // The initial loading view shown at the start is hidden here on the first
                    // non-empty result, before firstFlag is cleared below.
                    if(firstFlag){
                        mView.hideInitLoadView();
                    }
                    mView.hideNoDataView();
                    firstFlag = false;
                } else {
                    EventBus.getDefault().post(new ChangeEvent(type, 0));
                    mView.enableLoadMore(false);
                    mView.showNoDataView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The network error view is shown only while nothing has loaded yet, so later
                // search failures keep the current list visible.
                if(firstFlag){
                    mView.showNetWorkErrView();
                }
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
