/*
 * Declares the password-reset Model, Presenter and View: one call sends a captcha and the other
 * submits the reset, and each has its own View success callback.
 */
package com.calridex.yigong.account.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;

import io.reactivex.Observable;

public interface ResetPasswordContract {
    interface Model {
        Observable<BaseResponse<String>> sendCaptcha(SendCaptchaRequest request);

        /**
         * Reuses RegisterRequest as the reset payload rather than a dedicated type.
         */
        Observable<BaseResponse<String>> resetPw(RegisterRequest request);
    }

    interface Presenter {
        void sendCaptcha(SendCaptchaRequest request);

        void resetPw(RegisterRequest request);
    }

    interface View extends BaseView {
        void sendCaptchaSuccess();

        void resetPwSuccess();
    }
}
