/*
 * Declares the roles for the store-out check list and replenishment screen. The Model generates a
 * list of CartInfo and submits a list of ReplenishGoodsInfo. The View receives the list through
 * setStoreOutCheckList and the submission result through replenishSucess.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.request.store.ReplenishGoodsInfo;

import io.reactivex.Observable;

import java.util.List;

public interface StoreOrderOperateContract {
    interface View extends BaseView {
        void setStoreOutCheckList(List<CartInfo> list);

        void replenishSucess();
    }

    interface Model {
        Observable<BaseResponse<List<CartInfo>>> generateStoreOutCheckList();

        Observable<BaseResponse<String>> replenishGoodsList(List<ReplenishGoodsInfo> list);
    }

    interface Presenter {
        void generateStoreOutCheckList();

        void replenishGoodsList(List<ReplenishGoodsInfo> list);
    }
}
