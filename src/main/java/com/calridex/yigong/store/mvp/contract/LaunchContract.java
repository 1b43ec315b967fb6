/*
 * Declares the roles for the launch screen's version check and update download. The Presenter asks
 * the Model for version info and starts downloads through it, and the View receives the update
 * info, progress, success and error callbacks. View here does not extend BaseView, unlike the
 * other contracts' views.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.entity.VersionInfo;
import com.calridex.yigong.middleware.download.DownInfo;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.CheckAppVersionRequest;

import io.reactivex.Observable;

import java.util.List;

public interface LaunchContract {
    interface View {
        void setUpdateInfo(VersionInfo info);

        void updateProgress(long readLength, long countLength);

        void downSuccess(DownInfo downInfo);

        void onError(Throwable e);
    }

    interface Model {
        Observable<BaseResponse<List<VersionInfo>>> checkAppVersionUpdate(CheckAppVersionRequest request);

        void download(DownInfo downInfo);
    }

    interface Presenter {
        void checkAppVersionUpdate();

        void downLoad(DownInfo downInfo);
    }
}
