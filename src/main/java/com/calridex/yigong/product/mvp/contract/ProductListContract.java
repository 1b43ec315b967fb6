/*
 * Drives a filterable product list with cart actions. The Model serves the list, add-to-cart, the
 * cart count, filter options and model options as Observables. The View gets a setter for each
 * result, plus separate failure hooks for filter loading and for model loading.
 */
package com.calridex.yigong.product.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.FilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.ProductListResponse;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.ProductListRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ProductListContract {

    interface Model {

        Observable<BaseResponse<ProductListResponse>> getProductList(ProductListRequest request);

        Observable<BaseResponse<Integer>> addCart(AddCartRequest request);

        Observable<BaseResponse<Integer>> cartCount();

        Observable<BaseResponse<FilterOptionsResponse>> getFilterOption(FilterOptionRequest request);

        /**
         * Takes the brand ids as a bare list, and ProductListModel wraps them in a request object;
         * the result maps each String key to an inner String-to-String map.
         */
        Observable<BaseResponse<Map<String, Map<String, String>>>> getModelOption(List<String> brandIds);

    }

    interface View<ProductInfo> extends BaseRefreshView<ProductInfo> {

        void cartCount(int count);

        void setFilterOption(FilterOptionsResponse response);

        void loadFail();

        void setModelOption(Map<String, Map<String, String>> modelMap);

        /**
         * Loading and failure of the model options have their own hooks, apart from loadFail.
         */
        void modelLoading();

        void modelLoadFail();

    }

    interface Presenter {

        void refreshData(ProductListRequest request);

        void addCart(AddCartRequest request);

        void cartCount();

        void getFilterOption(FilterOptionRequest request);

        void getModelOption(List<String> brandIds);

    }

}
