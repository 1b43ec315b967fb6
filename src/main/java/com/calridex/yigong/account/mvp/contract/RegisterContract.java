/*
 * Declares the register flow's Model, Presenter and View: captcha sending and registration take a
 * userType, push binding and user info mirror the login contract, and the View hears
 * sendCaptchaSuccess, registerSuccess and setData.
 */
package com.calridex.yigong.account.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;

import io.reactivex.Observable;

/**
 * 说明注册时的合同
 */
public interface RegisterContract {
    interface Model {
        /**
         * RegisterModel treats userType 1 as the owner endpoints and any other value as the
         * repairman ones.
         */
        Observable<BaseResponse<String>> sendCaptcha(SendCaptchaRequest captchaRequest, int userType);

        Observable<BaseResponse<String>> register(RegisterRequest registerRequest, int userType);

        Observable<BaseResponse<String>> pushAccountBind(PushAccountBindRequest request);

        Observable<BaseResponse<UserInfoResponse>> getUserInfo(boolean isRepairman);
    }

    interface Presenter {
        void sendCaptcha(SendCaptchaRequest captchaRequest, int userType);

        void register(RegisterRequest registerRequest, int userType);

        /**
         * Only a flag here; the PushAccountBindRequest for the Model has to be built by the
         * presenter.
         */
        void pushAccountBind(boolean isRepairman);

        void getUserInfo(boolean isRepairman);
    }

    interface View extends BaseView {
        void sendCaptchaSuccess();

        void registerSuccess();

        void setData(UserInfoResponse userInfo);
    }
}
