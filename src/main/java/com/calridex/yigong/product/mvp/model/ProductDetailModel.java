/*
 * Combines the product service and the cart service behind one Model: the product detail comes
 * from getProductService, while add-to-cart and settlement go to getCartService. Every method
 * returns the service Observable after the schedulers transformer and then the exception
 * transformer. The class keeps no fields of its own, so the three calls can be made in any order.
 */
package com.calridex.yigong.product.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartSettleResponse;
import com.calridex.yigong.middleware.entity.product.ProductDetailResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.cart.AddCartRequest;
import com.calridex.yigong.middleware.request.cart.CartSettleRequest;
import com.calridex.yigong.middleware.request.product.ProductDetailRequest;
import com.calridex.yigong.product.mvp.contract.ProductDetailContract;

import io.reactivex.Observable;

public class ProductDetailModel extends BaseModel implements ProductDetailContract.Model {

    public ProductDetailModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<ProductDetailResponse>> getProductDetail(ProductDetailRequest request) {
        return RetrofitManager.getInstance().getProductService().getProductDetail(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Matches ProductListModel.addCart: both call the same cart service method with the request
     * unchanged.
     */
    @Override
    public Observable<BaseResponse<Integer>> addCart(AddCartRequest request) {
        return RetrofitManager.getInstance().getCartService().addCart(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Returns only the settle response; the View's settleSuccess also takes the request, which the
     * caller has to keep itself.
     */
    @Override
    public Observable<BaseResponse<CartSettleResponse>> cartSettle(CartSettleRequest request) {
        return RetrofitManager.getInstance().getCartService().cartSettle(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
