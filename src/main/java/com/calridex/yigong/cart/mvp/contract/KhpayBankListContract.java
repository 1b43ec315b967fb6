/*
 * Defines an MVP contract for three calls around a card list: sending a captcha, submitting, and
 * fetching the cards for a pay code. Each call has its own success callback on View. Failures are
 * reported through onFail, with a separate onSubmitFail callback for submission.
 */
package com.calridex.yigong.cart.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.request.cart.KhpaySendCaptchaRequest;
import com.calridex.yigong.middleware.request.cart.KhpaySubmitRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface KhpayBankListContract {

    interface Model {
        Observable<BaseResponse<String>> khpaySendCaptcha(KhpaySendCaptchaRequest request);

        Observable<BaseResponse<String>> khpaySubmit(KhpaySubmitRequest request);

        /**
         * The Model yields an ArrayList, while View.setData takes a List together with a separate
         * id string.
         */
        Observable<BaseResponse<ArrayList<CardInfo>>> khpayBankList(String payCode);
    }

    interface View extends BaseView {
        void sendSuccess();
        void submitSuccess();
        void setData(List<CardInfo> list, String id);
        void onFail();
        void onSubmitFail();
    }

    interface Presenter {
        void khpaySendCaptcha(KhpaySendCaptchaRequest request);

        void khpaySubmit(KhpaySubmitRequest request);

        void khpayBankList(String payCode);
    }
}
