/*
 * Serves the product list screen from two services: the list, filter options and model options
 * come from the product service, while add-to-cart and the cart count come from the cart service.
 * Each method builds a fresh chain on RetrofitManager.getInstance(), applies the schedulers
 * transformer and then the exception transformer, and returns the chain unsubscribed. Only
 * getModelOption builds its own request object; the others pass the caller's request through.
 */
package com.calridex.yigong.product.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.FilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.ProductListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.ModelOptionRequest;
import com.calridex.yigong.middleware.request.product.ProductListRequest;
import com.calridex.yigong.product.mvp.contract.ProductListContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class ProductListModel extends BaseModel implements ProductListContract.Model {

    public ProductListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<ProductListResponse>> getProductList(ProductListRequest request) {
        return RetrofitManager.getInstance().getProductService().getProductList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<Integer>> addCart(AddCartRequest request) {
        return RetrofitManager.getInstance().getCartService().addCart(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Takes no request because the cart service call has no arguments, and the count arrives as a
     * wrapped Integer.
     */
    @Override
    public Observable<BaseResponse<Integer>> cartCount() {
        return RetrofitManager.getInstance().getCartService().cartCount()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<FilterOptionsResponse>> getFilterOption(FilterOptionRequest request) {
        return RetrofitManager.getInstance().getProductService().getFilterOption(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Builds a new ModelOptionRequest on each call from the brand id list, so callers never handle
     * the request type; an empty or null list is set as given, with no check here.
     */
    @Override
    public Observable<BaseResponse<Map<String, Map<String, String>>>> getModelOption(List<String> brandIds) {
        ModelOptionRequest request = new ModelOptionRequest();
        request.setBrandIds(brandIds);
        return RetrofitManager.getInstance().getProductService().getModelOption(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
