/*
 * Loads one product's detail, adds it to the cart and starts checkout, each through its own model
 * call. firstFlag controls the loading and failure views of the detail load. Add-to-cart and
 * checkout show a transparent loading view for the length of their call. Add-to-cart reports
 * success by a toast and CountRefreshEvent, with no view callback. Checkout returns its result to
 * the view together with the request that produced it.
 */
package com.calridex.yigong.product.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.entity.product.ProductDetailResponse;
import com.calridex.yigong.middleware.event.CountRefreshEvent;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.product.ProductDetailRequest;
import com.calridex.yigong.product.mvp.contract.ProductDetailContract;
import com.calridex.yigong.product.mvp.model.ProductDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Product detail: loads the detail (the first load shows the loading view, a failed first load the
 * network-error view), adds to the cart and starts checkout.
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailModel, ProductDetailContract.View>
        implements ProductDetailContract.Presenter {

    /**
     * Turns false once a detail with content arrives.
     */
    private boolean firstFlag = true;

    public ProductDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public ProductDetailModel initModel() {
        return new ProductDetailModel(mContext);
    }

    @Override
    public void getProductDetail(ProductDetailRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        // The full-screen loading view is shown only before the first detail.
        if (firstFlag) {
            mView.showInitLoadView();
        }
        mModel.getProductDetail(request).subscribe(new Observer<BaseResponse<ProductDetailResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<ProductDetailResponse> response) {
                if (mView == null) {
                    return;
                }
                mView.hideInitLoadView();
                // A detail with content clears any earlier network-error view.
                if (response != null && response.getContent() != null) {
                    firstFlag = false;
                    mView.hideNetWorkErrView();
                    mView.setData(response.getContent());
                } else if (firstFlag) {
                    mView.showNoDataView("商品不存在");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                mView.hideInitLoadView();
                // After a detail has been shown, a failed reload only hides the loading view.
                if (firstFlag) {
                    mView.showNetWorkErrView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * No view callback: a toast, and CountRefreshEvent so cart badges update.
     */
    @Override
    public void addCart(AddCartRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        // The transparent loading view stays until onNext or onError hides it.
        mView.showTransLoadingView("加入中");
        mModel.addCart(request).subscribe(new Observer<BaseResponse<Integer>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<Integer> response) {
                // The toast and the event follow even if the view is gone, because the cart did
                // change.
                if (mView != null) {
                    mView.hideTransLoadingView();
                }
                ToastUtil.showToast("加入购物车成功");
                EventBus.getDefault().post(new CountRefreshEvent());
            }

            @Override
            public void onError(Throwable e) {
                // A failed add hides the loading view and shows no toast.
                if (mView != null) {
                    mView.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void cartSettle(CartSettleRequest request) {
        if (mView == null || mModel == null) {
            return;
        }
        // This loading view is hidden by onNext or onError, whichever comes.
        mView.showTransLoadingView("结算中");
        mModel.cartSettle(request).subscribe(new Observer<BaseResponse<CartSettleResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<CartSettleResponse> response) {
                if (mView == null) {
                    return;
                }
                mView.hideTransLoadingView();
                // The original request goes back with the result, which may be null, so the view
                // knows which items were settled.
                mView.settleSuccess(response == null ? null : response.getContent(), request);
            }

            @Override
            public void onError(Throwable e) {
                // A failed checkout only hides the loading view; settleSuccess is not called.
                if (mView != null) {
                    mView.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
