/*
 * Declares a one-call check of a WxBindRequest whose WxBindResponse reaches the View through
 * checkSuccess.
 */
package com.calridex.yigong.account.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.account.WxBindResponse;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import io.reactivex.Observable;

public interface WxPhoneCheckContract {
    interface Model {
        Observable<BaseResponse<WxBindResponse>> wxPhoneCheck(WxBindRequest request);
    }

    interface Presenter {
        void wxPhoneCheck(WxBindRequest request);
    }

    interface View extends BaseView {
        /**
         * Receives the original request beside the response, so the View still has the data it
         * sent.
         */
        void checkSuccess(WxBindResponse bindResponse, WxBindRequest request);
    }
}
