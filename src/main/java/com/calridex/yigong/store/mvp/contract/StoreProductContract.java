/*
 * Declares the store product list's roles. The Presenter loads products with a refresh flag,
 * updates prices, and turns goods on or off. The Model sends each of these as a request and
 * returns an Observable of BaseResponse. The View gets its list callbacks from BaseRefreshView
 * plus operateSuccess.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.ProductListResponse;
import com.calridex.yigong.middleware.request.store.StoreGoodsRequest;
import com.calridex.yigong.middleware.request.store.StoreGoodsUpdatePriceRequest;
import com.calridex.yigong.middleware.request.store.StoreProductListRequest;

import io.reactivex.Observable;

public interface StoreProductContract {
    interface View<ProductInfo> extends BaseRefreshView<ProductInfo> {

        void operateSuccess();
    }

    interface Model {
        Observable<BaseResponse<ProductListResponse>> getProductList(StoreProductListRequest request);

        Observable<BaseResponse<String>> updateGoodsPrices(StoreGoodsUpdatePriceRequest request);

        Observable<BaseResponse<String>> goodsTurnOff(StoreGoodsRequest request);

        Observable<BaseResponse<String>> goodsTurnOn(StoreGoodsRequest request);
    }

    interface Presenter {
        void getProductList(StoreProductListRequest request, boolean isRefresh);

        void updateGoodsPrices(StoreGoodsUpdatePriceRequest request);

        /**
         * Takes only a goods id while the Model takes a StoreGoodsRequest, so the implementation
         * must wrap the id; goodsTurnOn has the same shape.
         */
        void goodsTurnOff(String goodsId);

        void goodsTurnOn(String goodsId);
    }
}
