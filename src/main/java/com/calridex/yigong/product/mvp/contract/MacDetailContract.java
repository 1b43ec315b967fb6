/*
 * Declares a single-item detail flow keyed by a macId string: the Model returns an Observable of
 * wrapped MacInfo, and the View receives MacInfo through setData.
 */
package com.calridex.yigong.product.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.MacInfo;

import io.reactivex.Observable;

public interface MacDetailContract {

    interface Model {

        Observable<BaseResponse<MacInfo>> getMacDetail(String macId);

    }

    interface View extends BaseView {

        void setData(MacInfo macInfo);

    }

    interface Presenter {

        void getMacDetail(String macId);

    }

}
