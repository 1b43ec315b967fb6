/*
 * Forwards keyword suggestion lookups to the product service with all three string arguments in
 * the order received, and returns the wrapped string list after the two RxAdapter transformers.
 */
package com.calridex.yigong.product.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.product.mvp.contract.ProductSearchContract;

import io.reactivex.Observable;

import java.util.List;

public class ProductSearchModel extends BaseModel implements ProductSearchContract.Model {

    public ProductSearchModel(Context context) {
        super(context);
    }

    /**
     * None of the three arguments is checked here, so nulls pass to the service call just as the
     * nulls from ActivitySearchModel do.
     */
    @Override
    public Observable<BaseResponse<List<String>>> getKeywordList(String productTypeId, String keyword, String productType) {
        return RetrofitManager.getInstance().getProductService().getKeywordLists(productTypeId, keyword, productType)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
