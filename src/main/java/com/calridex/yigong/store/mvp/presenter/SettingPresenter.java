/*
 * Backs the settings screen: the version check, downloading an update, and logout. The version
 * check builds the same request as the launch screen, keeps the first VersionInfo or null, and
 * shows a loading overlay for the duration. Downloads attach a listener that relays progress,
 * success and errors to the view before the model starts the transfer. Logout reports success to
 * the view whether the server call succeeds or fails.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.entity.VersionInfo;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.middleware.download.DownInfo;
import com.calridex.yigong.middleware.download.DownLoadListener.HttpDownOnNextListener;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.CheckAppVersionRequest;
import com.calridex.yigong.store.mvp.contract.SettingContract;
import com.calridex.yigong.store.mvp.model.SettingModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SettingPresenter extends BasePresenter<SettingModel, SettingContract.View> implements SettingContract.Presenter {
    public SettingPresenter(Context context) {
        super(context);
    }

    @Override
    public SettingModel initModel() {
        return new SettingModel(mContext);
    }

    @Override
    public void checkAppVersionUpdate() {
        if (mView == null) return;
        if (mModel == null) return;
        final CheckAppVersionRequest req = new CheckAppVersionRequest();
        req.setName("store_android");
        req.setBuildNumber(AppUtil.getVersionCode(mContext));
        // The overlay is hidden in onNext after setUpdateInfo and in onError, so every response or
        // error path clears it.
        mView.showTransLoadingView("检查更新中");
        mModel.checkAppVersionUpdate(req).subscribe(new Observer<BaseResponse<List<VersionInfo>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<List<VersionInfo>> resp) {
                // A null response, null content or an empty list all send null to setUpdateInfo;
                // otherwise only element 0 is used.
                if (resp != null && resp.getContent() != null && resp.getContent().size() > 0) {
                    VersionInfo versionInfo = resp.getContent().get(0);
                    // The first entry is given the request's app name before the view sees it,
                    // just as the launch screen does.
                    versionInfo.setName(req.getName());
                    mView.setUpdateInfo(versionInfo);
                } else {
                    mView.setUpdateInfo(null);
                }
                mView.hideTransLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                // On error the view only loses its overlay; setUpdateInfo is not called, so it is
                // not told there is no update.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void downLoad(DownInfo downInfo) {
        if (mView == null) return;
        if (mModel == null) return;
        // The listener is attached before download is called, so every progress tick and the final
        // result reach the view.
        downInfo.setListener(new HttpDownOnNextListener<DownInfo>(){

            @Override
            public void onNext(DownInfo info) {
                mView.downSuccess(info);
            }

            @Override
            public void updateProgress(long readLength, long countLength) {
                mView.updateProgress(readLength, countLength);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }
        });
        mModel.download(downInfo);
    }

    /**
     * 退出
     */
    @Override
    public void userLogout() {
        // Unlike the other entry points, this method has no early return for a missing view or
        // model.
        mView.showTransLoadingView("退出中");
        mModel.userLogout().subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> resp) {
                mView.logoutSuccess();
                mView.hideTransLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                // Failure is treated the same as success: the view still runs its logout handling,
                // so a network error does not keep the user signed in.
                mView.logoutSuccess();
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
