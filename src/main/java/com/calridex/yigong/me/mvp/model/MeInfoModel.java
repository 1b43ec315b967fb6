/*
 * Loads the user's basic info and uploads a head picture through the me service. Which user info
 * endpoint is called depends on SPUtils.isOwner, checked on each call with the context kept by
 * BaseModel. Each chain is wrapped by RxAdapter's scheduler transformer, then its exception
 * transformer.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.me.mvp.contract.MeInfoContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.http.RxAdapter;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class MeInfoModel extends BaseModel implements MeInfoContract.Model {
    public MeInfoModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<UserInfoResponse>> getUserInfo() {
        // The owner split matches FortureCenterModel: isOwner false picks getUserInfo, and true
        // falls through to getOwnerUserInfo. Both yield the same UserInfoResponse.
        if (!SPUtils.isOwner(getContext())) {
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
    public Observable<BaseResponse<String>> uploadHeadPic(MultipartBody.Part file) {
        // The multipart part is forwarded as given, so its form name and file body must already be
        // set by the caller.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .uploadHeadPic(file)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
