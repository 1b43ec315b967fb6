/*
 * Groups the three login interfaces: the Model returns Observable BaseResponse streams, the
 * Presenter exposes the same actions as void triggers, and the View gets the loginSuccess and
 * setData callbacks.
 */
package com.calridex.yigong.account.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.request.account.LoginRequest;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;

import io.reactivex.Observable;

/**
 * 说明登录合同
 */
public interface LoginContract {

    interface Model {
        Observable<BaseResponse<String>> login(LoginRequest loginRequest);

        Observable<BaseResponse<String>> pushAccountBind(PushAccountBindRequest request);

        /**
         * In LoginModel, true selects the getUserInfo endpoint and false selects getOwnerUserInfo.
         */
        Observable<BaseResponse<UserInfoResponse>> getUserInfo(boolean isRepairman);

        Observable<BaseResponse<String>> wxLogin(String authCode);
    }

    interface Presenter {
        void login(LoginRequest loginRequest);

        /**
         * Takes only a flag, so an implementing presenter must build the PushAccountBindRequest
         * that the Model needs.
         */
        void pushAccountBind(boolean isRepairman);

        void getUserInfo(boolean isRepairman);

        void wxLogin(String authCode);
    }

    interface View extends BaseView {
        void loginSuccess();

        void setData(UserInfoResponse userInfo);
    }
}
