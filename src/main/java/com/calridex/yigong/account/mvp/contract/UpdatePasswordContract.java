/*
 * Declares a single-action Model, Presenter and View for changing the password: the Model returns
 * the server response, the Presenter triggers it, and updateSuccess reports completion to the
 * View.
 */
package com.calridex.yigong.account.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.UpdatePasswordRequest;

import io.reactivex.Observable;

public interface UpdatePasswordContract {
    interface Model {
        Observable<BaseResponse<String>> updatePassword(UpdatePasswordRequest request);
    }

    interface Presenter {
        void updatePassword(UpdatePasswordRequest request);
    }

    interface View extends BaseView {
        void updateSuccess();
    }
}
