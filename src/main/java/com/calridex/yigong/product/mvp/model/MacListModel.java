/*
 * Backs the list-with-filters Model using two product service endpoints, one for the list and one
 * for filter options. Each method returns the service Observable after RxAdapter's schedulers and
 * exception transformers. The class keeps no state between calls.
 */
package com.calridex.yigong.product.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.MacFilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.MacListResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.MacListRequest;
import com.calridex.yigong.product.mvp.contract.MacListContract;

import io.reactivex.Observable;

public class MacListModel extends BaseModel implements MacListContract.Model {

    public MacListModel(Context context) {
        super(context);
    }

    /**
     * Passes the request object straight through, so the caller must already have set any paging
     * or filter values on it.
     */
    @Override
    public Observable<BaseResponse<MacListResponse>> getMacList(MacListRequest request) {
        return RetrofitManager.getInstance().getProductService().getMacList(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    /**
     * Calls getMacFilterOption, which is a different service method from the getFilterOption that
     * ProductListModel calls, even though both take FilterOptionRequest.
     */
    @Override
    public Observable<BaseResponse<MacFilterOptionsResponse>> getFilterOption(FilterOptionRequest request) {
        return RetrofitManager.getInstance().getProductService().getMacFilterOption(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
