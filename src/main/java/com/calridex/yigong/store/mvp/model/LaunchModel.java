/*
 * Serves the launch screen's version check and download. The version check comes from the account
 * service that RetrofitManager hands out and passes through RxAdapter's scheduler and exception
 * transformers. Downloads go to the shared HttpDownManager instance.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.entity.VersionInfo;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.download.DownInfo;
import com.calridex.yigong.middleware.download.HttpDownManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.account.CheckAppVersionRequest;
import com.calridex.yigong.store.mvp.contract.LaunchContract;

import io.reactivex.Observable;

import java.util.List;

public class LaunchModel extends BaseModel implements LaunchContract.Model {

    public LaunchModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<List<VersionInfo>>> checkAppVersionUpdate(CheckAppVersionRequest request) {
        // Only the request's name and build number are sent. This method does not subscribe, so
        // the caller must subscribe to receive the version list.
        return RetrofitManager.getInstance()
                .getAccountService()
                .checkAppVersionUpdate(request.getName(), request.getBuildNumber())
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public void download(DownInfo downInfo) {
        HttpDownManager.getInstance().startDown(downInfo);
    }
}
