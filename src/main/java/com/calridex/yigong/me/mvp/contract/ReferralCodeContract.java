/*
 * Declares the referral code flow: generating a code and binding a code. The Model yields a string
 * response for each, and the View gets the generated code or a bind success callback.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * 邀请码
 */
public interface ReferralCodeContract {
    interface View extends BaseView {
        //绑定成功
        void bindSuccess();

        //生成成功
        void generateSuccess(String code);
    }

    interface Presenter {
        void generateReferralCode();//生成邀请码

        void bindReferralCode(String code);//绑定邀请码
    }

    interface Model {
        Observable<BaseResponse<String>> generateReferralCode();//生成邀请码

        Observable<BaseResponse<String>> bindReferralCode(String code);//绑定邀请码
    }
}
