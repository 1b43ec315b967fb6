/*
 * Loads the parts list a page at a time and feeds the view, and also handles add-to-cart, the cart
 * badge count, filter options and model options. One ProductListRequest is shared by refreshData
 * and loadMoreData: refresh resets it to page 1 and records the server's total, and load-more
 * advances the page and checks it against that total. Every public method returns at once when the
 * view or model is missing, and every subscription is handed to addRx from the base presenter.
 * Callbacks recheck the view because it can detach while a request is in flight.
 */
package com.calridex.yigong.product.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.FilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import com.calridex.yigong.middleware.entity.product.ProductListResponse;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.ProductListRequest;
import com.calridex.yigong.product.mvp.contract.ProductListContract;
import com.calridex.yigong.product.mvp.model.ProductListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Parts list of ProductListActivity and ProductSearchResultListActivity. Keeps the last request so
 * pull-to-refresh and load-more page the same filters; the view shows noData/errorData itself.
 */
public class ProductListPresenter extends BaseRefreshPresenter<ProductListModel, ProductListContract.View<ProductInfo>, ProductInfo>
        implements ProductListContract.Presenter {

    /**
     * Holds the filters and the paging state (page, total size, total pages) between calls, so
     * load-more reuses whatever the last refresh set; it starts empty until refreshData(request)
     * supplies one.
     */
    private ProductListRequest request = new ProductListRequest();

    public ProductListPresenter(Context context) {
        super(context);
    }

    @Override
    public ProductListModel initModel() {
        return new ProductListModel(mContext);
    }

    @Override
    public void refreshData(ProductListRequest request) {
        // A null argument keeps the previous filters, and the call only restarts paging from page
        // 1.
        if (request != null) {
            this.request = request;
        }
        refreshData();
    }

    @Override
    public void refreshData() {
        // With no view or model attached, nothing is requested and the paging state is left
        // untouched.
        if (mView == null || mModel == null) {
            return;
        }
        // Refresh always restarts at page 1, so the next load-more asks for page 2.
        request.setPage(1);
        mModel.getProductList(request).subscribe(new Observer<BaseResponse<ProductListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<ProductListResponse> response) {
                // The view may have detached while the request ran, so the answer is dropped.
                if (mView == null) {
                    return;
                }
                mView.stopRefresh();
                ProductListResponse content = response == null ? null : response.getContent();
                // Only a non-empty item list counts as data. The total is stored so setTotalPage
                // can derive the page count: with totalPage 3, page 1 < 3 enables load-more, while
                // with totalPage 1 it stays off.
                if (content != null && content.getItems() != null && content.getItems().size() > 0) {
                    request.setTotalSize(content.getTotalCount());
                    request.setTotalPage();
                    mView.enableLoadMore(request.getPage() < request.getTotalPage());
                    mView.refreshData(content.getItems());
                } else {
                    // A missing response, missing content or empty list all turn load-more off and
                    // pass null to the view.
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
                // A failed refresh leaves the page at 1 and only reports the failure.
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
        // The page is advanced before the call, because the model sends the shared request as it
        // stands; onError steps it back.
        request.setPage(request.getPage() + 1);
        mModel.getProductList(request).subscribe(new Observer<BaseResponse<ProductListResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<ProductListResponse> response) {
                if (mView == null) {
                    return;
                }
                mView.stopLoadMore();
                ProductListResponse content = response == null ? null : response.getContent();
                // Missing content is passed on as null. The check below uses the total page count
                // from the last refresh, not this response: after page 3 of 3 loads, 3 < 3 is
                // false and load-more turns off.
                mView.loadMoreData(content == null ? null : content.getItems());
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
     * No view callback: a toast, then the badge is refreshed.
     */
    @Override
    public void addCart(AddCartRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        // The toast and badge refresh follow any response that arrives, whatever its content. A
        // failure shows nothing.
        mModel.addCart(request).subscribe(new Observer<BaseResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<Integer> response) {
                ToastUtil.showToast("加入购物车成功");
                // Refreshes the badge with a fresh count request, which repeats the view and model
                // checks.
                cartCount();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void cartCount() {
        if (mView == null || mModel == null) {
            return;
        }
        mModel.cartCount().subscribe(new Observer<BaseResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<Integer> response) {
                if (mView != null) {
                    Integer count = response == null ? null : response.getContent();
                    // A missing count is shown as 0.
                    mView.cartCount(count == null ? 0 : count);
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

    @Override
    public void getFilterOption(FilterOptionRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        mModel.getFilterOption(request).subscribe(new Observer<BaseResponse<FilterOptionsResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<FilterOptionsResponse> response) {
                // A null response is skipped, so the view keeps its previous options; null content
                // is still passed through.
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

    @Override
    public void getModelOption(List<String> brandIds) {
        if (mView == null || mModel == null) {
            return;
        }
        // The view is put into its loading state before the request. Exactly one of setModelOption
        // (possibly with null) or modelLoadFail then ends it.
        mView.modelLoading();
        mModel.getModelOption(brandIds).subscribe(new Observer<BaseResponse<Map<String, Map<String, String>>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<Map<String, Map<String, String>>> response) {
                if (mView != null) {
                    mView.setModelOption(response == null ? null : response.getContent());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.modelLoadFail();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
