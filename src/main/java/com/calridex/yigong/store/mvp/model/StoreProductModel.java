/*
 * Wraps four store product calls, namely the product list, turning goods on, turning goods off and
 * updating goods prices, as Observables for a presenter to subscribe to. Each method gets the
 * store service from the RetrofitManager singleton and passes the request object straight through.
 * It then chains the result through RxAdapter's scheduler transformer and then its exception
 * transformer. No request is sent until a caller subscribes, and the model keeps no state of its
 * own between calls.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.ProductListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.store.StoreGoodsRequest;
import com.calridex.yigong.middleware.request.store.StoreGoodsUpdatePriceRequest;
import com.calridex.yigong.middleware.request.store.StoreProductListRequest;
import com.calridex.yigong.store.mvp.contract.StoreProductContract;

import io.reactivex.Observable;

public class StoreProductModel extends BaseModel implements StoreProductContract.Model {
    public StoreProductModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<ProductListResponse>> getProductList(StoreProductListRequest req) {
        // The scheduler transformer is composed before the exception transformer, and the other
        // three methods keep the same order.
        return RetrofitManager.getInstance().getStoreService().getProductList(req)
                .compose(RxAdapter.<BaseResponse<ProductListResponse>>schedulersTransformer())
                .compose(RxAdapter.<BaseResponse<ProductListResponse>>exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> goodsTurnOn(StoreGoodsRequest req) {
        // Same pipeline as the product list, but the response content is a plain String.
        return RetrofitManager.getInstance().getStoreService().goodsTurnOn(req)
                .compose(RxAdapter.<BaseResponse<String>>schedulersTransformer())
                .compose(RxAdapter.<BaseResponse<String>>exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> goodsTurnOff(StoreGoodsRequest req) {
        // The only difference from goodsTurnOn is the service endpoint it calls, so both accept
        // the same kind of StoreGoodsRequest.
        return RetrofitManager.getInstance().getStoreService().goodsTurnOff(req)
                .compose(RxAdapter.<BaseResponse<String>>schedulersTransformer())
                .compose(RxAdapter.<BaseResponse<String>>exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> updateGoodsPrices(StoreGoodsUpdatePriceRequest req) {
        // Price updates take their own request type but return the same String-content response as
        // the on and off calls.
        return RetrofitManager.getInstance().getStoreService().updateGoodsPrices(req)
                .compose(RxAdapter.<BaseResponse<String>>schedulersTransformer())
                .compose(RxAdapter.<BaseResponse<String>>exceptionTransformer());
    }
}
