/*
 * Declares the store-management screen's roles. The Presenter fetches store info and an auth info
 * string through the Model's getStoreInfo and getAlipayAuthInfo, and the View receives them
 * through setData and setAlipayAuthInfo.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;

import io.reactivex.Observable;

public interface StoreManageContract {
    interface View extends BaseView {
        void setData(StoreInfoResponse data);

        void setAlipayAuthInfo(String authInfo);
    }

    interface Model {
        Observable<BaseResponse<String>> getAlipayAuthInfo();

        Observable<BaseResponse<StoreInfoResponse>> getStoreInfo();
    }

    interface Presenter {
        void getAlipayAuthInfo();

        void getStoreInfo();
    }
}
