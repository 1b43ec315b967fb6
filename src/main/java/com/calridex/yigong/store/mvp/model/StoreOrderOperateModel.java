/*
 * Backs the store-out check list and replenishment screen with two store-service calls. One
 * generates a list of CartInfo and the other submits a list of ReplenishGoodsInfo. Both go through
 * RxAdapter's scheduler and exception transformers and are returned unsubscribed.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.store.ReplenishGoodsInfo;
import com.calridex.yigong.store.mvp.contract.StoreOrderOperateContract;

import io.reactivex.Observable;

import java.util.List;

public class StoreOrderOperateModel extends BaseModel implements StoreOrderOperateContract.Model {
    public StoreOrderOperateModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<List<CartInfo>>> generateStoreOutCheckList() {
        // Takes no input, so the list's contents come entirely from the service response.
        return RetrofitManager.getInstance()
                .getStoreService()
                .generateStoreOutCheckList()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> replenishGoodsList(List<ReplenishGoodsInfo> list) {
        // The list is sent as given; nothing here rejects an empty or null list.
        return RetrofitManager.getInstance()
                .getStoreService()
                .replenishGoodsList(list)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
