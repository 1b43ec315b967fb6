/*
 * Declares the three roles for changing or removing a saved delivery address. The Presenter takes
 * a full save request or an id, the Model turns each into an Observable of a string response, and
 * the View gets one success callback per action.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;

import io.reactivex.Observable;

/**
 * 收货地址修改/删除
 */
public interface AddressEditContract {

    interface View extends BaseView {
        //修改成功
        void saveSuccess();

        //删除成功
        void deleteSuccess();
    }

    interface Presenter {
        void addressEdit(AddressSaveRequest request);

        void addressDelete(String id);
    }

    interface Model {
        Observable<BaseResponse<String>> addressEdit(AddressSaveRequest request);

        Observable<BaseResponse<String>> addressDelete(String id);
    }
}
