/*
 * Loads the goods category list from the product service with no inputs, and returns the wrapped
 * ProductTypeInfo list after the schedulers and exception transformers.
 */
package com.calridex.yigong.product.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.product.mvp.contract.ProductTypeContract;

import io.reactivex.Observable;

import java.util.List;

public class ProductTypeModel extends BaseModel implements ProductTypeContract.Model {

    public ProductTypeModel(Context context) {
        super(context);
    }

    /**
     * Takes no arguments, so a presenter's dialog flag cannot change this request; every call
     * builds a new chain for the same endpoint.
     */
    @Override
    public Observable<BaseResponse<List<ProductTypeInfo>>> getGoodsCategories() {
        return RetrofitManager.getInstance().getProductService().getGoodsCategories()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
