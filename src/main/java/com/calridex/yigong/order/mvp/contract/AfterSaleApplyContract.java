/*
 * Declares the after-sale application screen's MVP contract. The View receives the form data, the
 * upload results and the submit confirmation. The Model exposes three network calls as RxJava
 * Observables wrapped in BaseResponse, and the Presenter offers the three matching actions.
 */
package com.calridex.yigong.order.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleApplyResponse;
import com.calridex.yigong.middleware.entity.repairman.PicInfo;
import com.calridex.yigong.middleware.request.order.AfterSaleApplyRequest;
import com.calridex.yigong.middleware.request.order.AfterSaleApplySubmitRequest;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface AfterSaleApplyContract {

    interface View extends BaseView{

        void submitSuccess();

        void afterSaleApply(AfterSaleApplyResponse response);

        /**
         * Receives the PicInfo list from the upload response, the same element type that the
         * Model's upload call emits.
         */
        void uploadSuccess(List<PicInfo> pics);
    }

    interface Model{

        Observable<BaseResponse<String>> afterSaleSubmitApply(AfterSaleApplySubmitRequest request);

        Observable<BaseResponse<AfterSaleApplyResponse>> afterSaleApply(AfterSaleApplyRequest request);

        Observable<BaseResponse<List<PicInfo>>> uploadAfterSalePics(RequestBody body);
    }

    interface Presenter{

        void afterSaleApplySubmit(AfterSaleApplySubmitRequest request);

        void afterSaleApply(AfterSaleApplyRequest request);

        void uploadAfterSalePics(RequestBody body);
    }
}
