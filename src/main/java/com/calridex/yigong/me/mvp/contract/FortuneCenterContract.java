/*
 * Declares the fortune centre screen. The Presenter asks for user info and an Alipay auth string,
 * the Model returns one Observable for each, and the View has a matching setter for each result.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;

import io.reactivex.Observable;

/**
 * 财富中心
 */
public interface FortuneCenterContract {

    interface View extends BaseView {
        //设置用户信息
        void setData(UserInfoResponse userInfoResponse);

        // 设置支付宝授权信息
        void setAlipayAuthInfo(String authInfo);
    }

    interface Presenter {
        void getFortuneCenterInfo();

        void getAlipayAuthInfo();
    }

    interface Model {
        /**
         * The model picks the owner or the non-owner user info endpoint on each call.
         */
        Observable<BaseResponse<UserInfoResponse>> getFortuneCenterInfo();

        Observable<BaseResponse<String>> getAlipayAuthInfo();
    }
}
