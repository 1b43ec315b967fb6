/*
 * Loads the cart and applies changes to it through CartListModel, reporting to a refreshable list
 * view. refreshData fetches the list and ends the refresh. clearCart, batchDeleteCart and addCart
 * all go through change, which shows the overlay and then calls refreshData whatever the outcome.
 * cartSettle sends the settle request and hands the result and the original request to
 * settleSuccess. Every subscription goes through the inner Call class, which passes it to addRx.
 */
package com.calridex.yigong.cart.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.CartListContract;
import com.calridex.yigong.cart.mvp.model.CartListModel;
import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.entity.cart.CartListResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The cart is one page: refreshData loads it whole, loadMoreData does nothing. Clear, delete and
 * quantity changes reload the cart afterwards, because amounts are computed by the server.
 */
public class CartListPresenter extends BaseRefreshPresenter<CartListModel, CartListContract.View<CartInfo>, CartInfo>
        implements CartListContract.Presenter {

    public CartListPresenter(Context context) {
        super(context);
    }

    @Override
    public CartListModel initModel() {
        return new CartListModel(mContext);
    }

    @Override
    public void refreshData() {
        if (mView == null || mModel == null) {
            return;
        }
        mModel.getCartList().subscribe(new Call<CartListResponse>() {
            @Override
            public void onNext(BaseResponse<CartListResponse> response) {
                mView.stopRefresh();
                // A null response is passed on as null data, so the view handles an empty cart
                // itself.
                mView.setData(response == null ? null : response.getContent());
            }

            @Override
            public void onError(Throwable e) {
                mView.stopRefresh();
                // stopRefresh runs before refreshError, so the spinner is gone before the error
                // state shows.
                mView.refreshError();
            }
        });
    }

    @Override
    public void loadMoreData() {
        // There is no second page, so this only ends the load-more indicator.
        if (mView != null) {
            mView.stopLoadMore();
        }
    }

    @Override
    public void clearCart() {
        // A missing model becomes a null call, which change ignores without showing the overlay.
        change(mModel == null ? null : mModel.clearCart());
    }

    @Override
    public void batchDeleteCart(String ids) {
        change(mModel == null ? null : mModel.batchDeleteCart(ids));
    }

    @Override
    public void addCart(AddCartRequest request) {
        // Adding goes through the same reload path, so quantities shown afterwards come from the
        // server.
        change(mModel == null ? null : mModel.addCart(request));
    }

    /**
     * Runs a change behind the loading overlay and reloads the cart whether it succeeded or not, so
     * a refused change does not leave a quantity changed only on screen.
     */
    private <T> void change(Observable<BaseResponse<T>> call) {
        // Returning here means the call is never subscribed when the view is gone or the model was
        // missing.
        if (mView == null || call == null) {
            return;
        }
        mView.showTransLoadingView("处理中");
        call.subscribe(new Call<T>() {
            @Override
            public void onNext(BaseResponse<T> response) {
                mView.hideTransLoadingView();
                // refreshData shows no overlay of its own, so the overlay is hidden first and the
                // list then updates in place.
                refreshData();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                refreshData();
            }
        });
    }

    @Override
    public void cartSettle(final CartSettleRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("结算中");
        mModel.cartSettle(request).subscribe(new Call<CartSettleResponse>() {
            @Override
            public void onNext(BaseResponse<CartSettleResponse> response) {
                mView.hideTransLoadingView();
                // request is final so the anonymous observer can hand it back with the result; the
                // response is expected to be non-null here.
                mView.settleSuccess(response.getContent(), request);
            }

            @Override
            public void onError(Throwable e) {
                // A failed settle leaves the view on the cart with only the overlay removed.
                mView.hideTransLoadingView();
            }
        });
    }

    /**
     * The shared observer base registers each subscription with addRx and ignores completion, so
     * subclasses supply only onNext and onError.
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
