/*
 * Serves the settings screen. Version checks and logout are account-service calls passed through
 * RxAdapter's scheduler and exception transformers, and downloads are handed to the shared
 * HttpDownManager. The version check and download match LaunchModel's line for line.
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
import com.calridex.yigong.store.mvp.contract.SettingContract;

import io.reactivex.Observable;

import java.util.List;

public class SettingModel extends BaseModel implements SettingContract.Model {

    public SettingModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<List<VersionInfo>>> checkAppVersionUpdate(CheckAppVersionRequest request) {
        return RetrofitManager.getInstance()
                .getAccountService()
                .checkAppVersionUpdate(request.getName(), request.getBuildNumber())
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public void download(DownInfo downInfo) {
        // Starts the download and returns nothing, so the caller gets no handle here for progress
        // or completion.
        HttpDownManager.getInstance().startDown(downInfo);
    }

    @Override
    public Observable<BaseResponse<String>> userLogout() {
        // userLogout takes no request. The call is returned without subscribing, so the caller
        // must subscribe to receive the response.
        return RetrofitManager.getInstance()
                .getAccountService()
                .userLogout()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
