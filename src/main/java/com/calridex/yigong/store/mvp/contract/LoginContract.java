/*
 * Declares the login screen's roles. The Presenter logs in, binds the push account and fetches
 * store info through the Model, whose calls each return an Observable of a BaseResponse, and it
 * reports to the View through loginSuccess and setData.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.middleware.request.store.LoginRequest;

import io.reactivex.Observable;

public interface LoginContract {
    interface View extends BaseView {
        void setData(StoreInfoResponse info);

        void loginSuccess();
    }

    interface Model {
        Observable<BaseResponse<String>> login(LoginRequest request);

        Observable<BaseResponse<String>> pushAccountBind(PushAccountBindRequest request);

        Observable<BaseResponse<StoreInfoResponse>> getStoreInfo();
    }

    interface Presenter {
        void login(LoginRequest request);

        /**
         * Takes no argument while the Model's pushAccountBind needs a PushAccountBindRequest, so
         * the implementation must build that request itself.
         */
        void pushAccountBind();

        void getStoreInfo();
    }
}
