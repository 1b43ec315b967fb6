/*
 * Drives the launch screen's update check and the download of a new package. The version check
 * sends a request with the app name and the installed version code, then hands the view either the
 * first VersionInfo returned or null. The download path attaches a listener to the DownInfo that
 * relays progress, success and errors to the view, then passes the DownInfo to the model. Both
 * entry points return at once if the view or model is missing.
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
import com.calridex.yigong.store.mvp.contract.LaunchContract;
import com.calridex.yigong.store.mvp.model.LaunchModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LaunchPresenter extends BasePresenter<LaunchModel, LaunchContract.View> implements LaunchContract.Presenter {
    public LaunchPresenter(Context context) {
        super(context);
    }

    @Override
    public LaunchModel initModel() {
        return new LaunchModel(mContext);
    }

    @Override
    public void checkAppVersionUpdate() {
        if (mView == null) return;
        if (mModel == null) return;
        // The request is final so the anonymous observer below can read its name back when the
        // response arrives.
        final CheckAppVersionRequest req = new CheckAppVersionRequest();
        req.setName("store_android");
        req.setBuildNumber(AppUtil.getVersionCode(mContext));
        // Unlike the settings screen, no loading overlay is shown here, so the check runs silently
        // behind the launch screen.
        mModel.checkAppVersionUpdate(req).subscribe(new Observer<BaseResponse<List<VersionInfo>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<List<VersionInfo>> resp) {
                // Only the first list entry is used; a null response, null content or an empty
                // list all reach the view as null, which is how "no update info" is signalled.
                if (resp != null && resp.getContent() != null && resp.getContent().size() > 0) {
                    VersionInfo versionInfo = resp.getContent().get(0);
                    // The server entry gets the request's app name stamped onto it, so the view
                    // receives a VersionInfo whose name matches what was asked for.
                    versionInfo.setName(req.getName());
                    mView.setUpdateInfo(versionInfo);
                } else {
                    mView.setUpdateInfo(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are forwarded to the view, unlike the settings check, which only hides
                // its loader.
                mView.onError(e);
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
        // The listener must be set before the model starts the download; otherwise progress,
        // completion and errors would have nowhere to go.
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
}
