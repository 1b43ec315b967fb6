/*
 * Covers one product's detail plus two cart actions: the Model fetches the detail, adds to the
 * cart and settles the cart, each as an Observable of a wrapped response.
 */
package com.calridex.yigong.product.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.entity.product.ProductDetailResponse;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.product.ProductDetailRequest;

import io.reactivex.Observable;

public interface ProductDetailContract {

    interface Model {

        Observable<BaseResponse<ProductDetailResponse>> getProductDetail(ProductDetailRequest request);

        /**
         * The add-to-cart call answers with a wrapped Integer rather than an entity.
         */
        Observable<BaseResponse<Integer>> addCart(AddCartRequest request);

        Observable<BaseResponse<CartSettleResponse>> cartSettle(CartSettleRequest request);

    }

    interface View extends BaseView {

        void setData(ProductDetailResponse response);

        /**
         * Receives both the settle response and the request that produced it, so the View can read
         * the original request values.
         */
        void settleSuccess(CartSettleResponse response, CartSettleRequest request);

    }

    interface Presenter {

        void getProductDetail(ProductDetailRequest request);

        void addCart(AddCartRequest request);

        void cartSettle(CartSettleRequest request);

    }

}
