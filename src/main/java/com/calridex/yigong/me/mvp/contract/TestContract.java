/*
 * Declares a single location-update round trip: the Presenter takes an UpdateLocationRequest, the
 * Model sends it and yields a string response, and the View is told on success.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.home.UpdateLocationRequest;

import io.reactivex.Observable;

public interface TestContract {

    interface View extends BaseView {
        //更新位置成功
        void updateLocationSuccess();
    }

    interface Presenter {
        void updateLocation(UpdateLocationRequest request);//更新位置
    }

    interface Model {
        Observable<BaseResponse<String>> updateLocation(UpdateLocationRequest request);
    }
}
