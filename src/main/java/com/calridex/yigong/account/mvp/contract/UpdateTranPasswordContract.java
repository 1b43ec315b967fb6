/*
 * Declares the Model, Presenter and View for changing the tran password, with a separate call that
 * requests a verification code and one View callback for each call.
 */
package com.calridex.yigong.account.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.UpdateTranPasswordRequest;

import io.reactivex.Observable;

public interface UpdateTranPasswordContract {
    interface Model {
        Observable<BaseResponse<String>> updateTranPassword(UpdateTranPasswordRequest request);

        /**
         * Takes no arguments, so no phone number is passed from this layer.
         */
        Observable<BaseResponse<String>> sendCodeUpdateTranPassword();
    }

    interface Presenter {
        void updateTranPassword(UpdateTranPasswordRequest request);

        void sendCodeUpdateTranPassword();
    }

    interface View extends BaseView {
        void updateSuccess();

        void sendCaptchaSuccess();
    }
}
