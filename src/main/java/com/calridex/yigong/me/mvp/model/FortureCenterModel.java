/*
 * Loads the fortune centre's user info and the Alipay auth string from the me service. The user
 * info endpoint depends on SPUtils.isOwner for the stored context. That check runs anew on each
 * call rather than once at construction. Both chains are wrapped by RxAdapter's scheduler
 * transformer, then its exception transformer.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.me.mvp.contract.FortuneCenterContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.http.RxAdapter;

import io.reactivex.Observable;

public class FortureCenterModel extends BaseModel implements FortuneCenterContract.Model {

    /**
     * Kept for the SPUtils.isOwner check; MeInfoModel makes the same check through getContext()
     * instead.
     */
    private Context context;

    public FortureCenterModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Observable<BaseResponse<UserInfoResponse>> getFortuneCenterInfo() {
        // Non-owners get getUserInfo, while owners fall through to getOwnerUserInfo. Both yield
        // the same UserInfoResponse type, so the caller cannot tell which endpoint answered.
        if (!SPUtils.isOwner(context)) {
            return RetrofitManager
                    .getInstance()
                    .getMeService()
                    .getUserInfo()
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        }
        return RetrofitManager
                .getInstance()
                .getMeService()
                .getOwnerUserInfo()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> getAlipayAuthInfo() {
        // Takes no input; the auth string comes back wrapped in a BaseResponse.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .getAlipayAuthInfo()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
