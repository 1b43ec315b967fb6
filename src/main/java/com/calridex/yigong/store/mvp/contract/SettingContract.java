/*
 * Declares the settings screen's roles, which repeat the launch contract's version check and
 * download and add logout. The Presenter's userLogout goes through the Model's userLogout and ends
 * in the View's logoutSuccess.
 */
package com.calridex.yigong.store.mvp.contract;

import com.calridex.yigong.common.entity.VersionInfo;
import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.download.DownInfo;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.CheckAppVersionRequest;

import io.reactivex.Observable;

import java.util.List;

public interface SettingContract {
    interface View extends BaseView {
        void setUpdateInfo(VersionInfo info);

        void updateProgress(long readLength, long countLength);

        void downSuccess(DownInfo downInfo);

        void onError(Throwable e);

        void logoutSuccess();
    }

    interface Model {
        Observable<BaseResponse<List<VersionInfo>>> checkAppVersionUpdate(CheckAppVersionRequest request);

        /**
         * Returns nothing, so progress and results cannot come back from this call; the View's
         * updateProgress, downSuccess and onError are the contract's channels for them.
         */
        void download(DownInfo downInfo);

        Observable<BaseResponse<String>> userLogout();
    }

    interface Presenter {
        void checkAppVersionUpdate();

        void downLoad(DownInfo downInfo);

        void userLogout();
    }
}
