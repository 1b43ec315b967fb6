/*
 * Fetches one MacInfo by its id through the product service and returns the wrapped result as an
 * Observable, after the schedulers and exception transformers.
 */
package com.calridex.yigong.product.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.product.mvp.contract.MacDetailContract;

import io.reactivex.Observable;

public class MacDetailModel extends BaseModel implements MacDetailContract.Model {

    public MacDetailModel(Context context) {
        super(context);
    }

    /**
     * The macId goes to the service unchanged; this method adds no null or empty check, so such
     * inputs reach the service as given.
     */
    @Override
    public Observable<BaseResponse<MacInfo>> getMacDetail(String macId) {
        return RetrofitManager.getInstance().getProductService().getMacDetail(macId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

}
