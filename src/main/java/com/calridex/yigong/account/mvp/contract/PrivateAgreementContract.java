/*
 * Links a Model that fetches agreement text as a String response, a Presenter trigger, and a View
 * that receives the text through setDetail.
 */
package com.calridex.yigong.account.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * 说明用户协议
 */
public interface PrivateAgreementContract {

    interface Model {

        Observable<BaseResponse<String>> getePrivateAgreement(String privateAgreement);

    }

    interface Presenter {

        void getePrivateAgreement(String privateAgreement);

    }

    interface View extends BaseView {

        void setDetail(String privateDetail);

    }
}
