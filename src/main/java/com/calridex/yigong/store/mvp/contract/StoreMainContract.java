/*
 * Declares the store home screen's roles. Through the Model, the Presenter fetches store info,
 * recent census figures for a start-to-end range, and the push account binding. The View shows
 * store info via setData and the census via setStoreData.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.entity.store.StoreRecentCensusResponse;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;

import io.reactivex.Observable;

public interface StoreMainContract {
    interface View extends BaseView {
        void setStoreData(StoreRecentCensusResponse data);

        void setData(StoreInfoResponse data);
    }

    interface Model {
        Observable<BaseResponse<StoreInfoResponse>> getStoreInfo();

        Observable<BaseResponse<StoreRecentCensusResponse>> getStoreRecentCensus(String start, String end);

        Observable<BaseResponse<String>> pushAccountBind(PushAccountBindRequest request);
    }

    interface Presenter {
        void getStoreInfo();

        /**
         * isRefresh exists only on the Presenter side; the Model's matching call takes just start
         * and end.
         */
        void getStoreRecentCensus(String start, String end, boolean isRefresh);

        void pushAccountBind();
    }
}
