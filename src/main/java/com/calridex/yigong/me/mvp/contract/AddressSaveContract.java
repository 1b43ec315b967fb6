/*
 * Declares the add-address flow: the Presenter passes an AddressSaveRequest to the Model, whose
 * Observable yields a string response, and the View's saveSuccess receives a message string.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;

import io.reactivex.Observable;

/**
 * 收货地址新增
 */
public interface AddressSaveContract {

    interface View extends BaseView {
        //保存成功
        void saveSuccess(String msg);
    }

    interface Presenter {
        void addressSave(AddressSaveRequest request);
    }

    interface Model {
        Observable<BaseResponse<String>> addressSave(AddressSaveRequest request);
    }
}
