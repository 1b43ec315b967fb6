/*
 * Defines the payment screen's MVP contract: fetch payment info by id, submit a payment, check an
 * order's status by id, and fetch a card list by code. The View has two setData overloads told
 * apart by their parameter types, plus callbacks for a submit, a load failure and a successful
 * status check.
 */
package com.calridex.yigong.cart.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CardInfo;
import com.calridex.yigong.middleware.entity.cart.PayInfoResponse;
import com.calridex.yigong.middleware.request.cart.PaySubmitRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface PayInfoContract {

    interface Model {
        Observable<BaseResponse<PayInfoResponse>> getPayInfo(String id);

        Observable<BaseResponse<String>> paySubmit(PaySubmitRequest request);

        Observable<BaseResponse<String>> checkOrderStatus(String id);

        Observable<BaseResponse<ArrayList<CardInfo>>> hkpayBankList(String code);
    }

    interface View extends BaseView {
        void setData(PayInfoResponse response);
        void setData(List<CardInfo> list, String id);
        /**
         * The submit result string is passed as respcd together with the original request, so the
         * view can act on both.
         */
        void submitSuccess(String respcd, PaySubmitRequest request);
        void loadFail();
        void checkSuccess();
    }

    interface Presenter {
        void getPayInfo(String id);

        void paySubmit(PaySubmitRequest request);

        void checkOrderStatus(String id);

        void hkpayBankList(String code);
    }
}
