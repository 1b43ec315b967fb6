/*
 * Defines a one-call MVP contract: hkpayBankAdd takes a code string, and the view gets either
 * setData with the resulting KhpayBankAddResponse or onFail.
 */
package com.calridex.yigong.cart.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.KhpayBankAddResponse;

import io.reactivex.Observable;

public interface KhpayBankAddContract {

    interface Model {
        Observable<BaseResponse<KhpayBankAddResponse>> hkpayBankAdd(String code);
    }

    interface View extends BaseView {
        void setData(KhpayBankAddResponse khpayBankAddResponse);
        void onFail();
    }

    interface Presenter {
        void hkpayBankAdd(String code);
    }
}
