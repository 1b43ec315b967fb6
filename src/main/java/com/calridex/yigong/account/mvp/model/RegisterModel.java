/*
 * Implements the register Model by routing calls to the account or me Retrofit services from
 * RetrofitManager, with each result wrapped by RxAdapter's schedulers and then exception
 * transformers. Captcha sending and registration split on userType, where 1 chooses the owner
 * endpoints and every other value the repairman ones; user info splits on the isRepairman flag
 * instead, and push binding has no split.
 */
package com.calridex.yigong.account.mvp.model;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.RegisterContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.middleware.request.account.RegisterRequest;
import com.calridex.yigong.middleware.request.account.SendCaptchaRequest;

import io.reactivex.Observable;

/**
 * 说明注册
 */
public class RegisterModel extends BaseModel implements RegisterContract.Model {

    /**
     * Passes the Context to BaseModel; this class keeps no state of its own.
     */
    public RegisterModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<String>> sendCaptcha(SendCaptchaRequest captchaRequest, int userType) {
        //发送给房主
        if (userType == 1) {
            // Only the cellphone is read from the request; for example userType 1 calls
            // sendCodeOwner, while 2, 0 or any other value falls to sendCodeRepariman.
            return RetrofitManager.getInstance().getAccountService().sendCodeOwner(captchaRequest.getCellphone())
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        } else {
            return RetrofitManager.getInstance().getAccountService().sendCodeRepariman(captchaRequest.getCellphone())
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        }
    }

    @Override
    public Observable<BaseResponse<String>> register(RegisterRequest registerRequest, int userType) {
        // Same split as sendCaptcha, but the whole RegisterRequest is sent: 1 goes to
        // registerOwner, anything else to registerRepairman.
        if (userType == 1) {
            return RetrofitManager.getInstance().getAccountService().registerOwner(registerRequest)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        } else {
            return RetrofitManager.getInstance().getAccountService().registerRepairman(registerRequest)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        }
    }

    @Override
    public Observable<BaseResponse<String>> pushAccountBind(PushAccountBindRequest request) {
        // Identical to LoginModel.pushAccountBind: the request is passed straight through.
        return RetrofitManager.getInstance().getAccountService().pushAccountBind(request)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<UserInfoResponse>> getUserInfo(boolean isRepairman) {
        // Unlike the methods above, the choice here is a boolean: true reads getUserInfo, false
        // reads getOwnerUserInfo.
        if (isRepairman)
            return RetrofitManager.getInstance().getMeService().getUserInfo()
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        else
            return RetrofitManager.getInstance().getMeService().getOwnerUserInfo()
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
    }
}
