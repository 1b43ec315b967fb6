/*
 * Declares the wx binding flow: one call requests a code for a cellphone and another submits a
 * WxBindRequest, with a View callback for each success.
 */
package com.calridex.yigong.account.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.WxBindRequest;

import io.reactivex.Observable;

public interface WxBindContract {
    interface Model {
        /**
         * In WxBindModel, isRepairman picks the repairman or owner endpoint for both calls.
         */
        Observable<BaseResponse<String>> wxSendCode(String cellphone, boolean isRepairman);

        Observable<BaseResponse<String>> wxBind(WxBindRequest request, boolean isRepairman);
    }

    interface Presenter {
        void wxSendCode(String cellphone, boolean isRepairman);

        void wxBind(WxBindRequest request, boolean isRepairman);
    }

    interface View extends BaseView {
        void sendCaptchaSuccess();

        void bindSuccess();
    }
}
