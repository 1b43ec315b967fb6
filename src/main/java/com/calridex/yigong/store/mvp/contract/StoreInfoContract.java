/*
 * Declares the store-info screen's roles. The Presenter's getStoreInfo calls the Model's
 * getStoreInfo, whose Observable yields a BaseResponse of StoreInfoResponse that the View receives
 * through setData.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;

import io.reactivex.Observable;

public interface StoreInfoContract {
    interface View extends BaseView {
        void setData(StoreInfoResponse data);
    }

    interface Model {
        Observable<BaseResponse<StoreInfoResponse>> getStoreInfo();
    }

    interface Presenter {
        void getStoreInfo();
    }
}
