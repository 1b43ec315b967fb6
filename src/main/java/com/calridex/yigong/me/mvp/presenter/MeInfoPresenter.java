/*
 * Runs two independent requests against MeInfoModel, each guarded by null checks on the view and
 * model before it starts and on the view again in every callback. getUserInfo hands the profile to
 * setData, or calls refreshFail when the response or its content is null or the call fails.
 * uploadHeadPic covers the screen with a loading view for the upload and hides it on both success
 * and failure, but only success reports updateHeadPicSuccess. Disposables go to addRx.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.me.mvp.contract.MeInfoContract;
import com.calridex.yigong.me.mvp.model.MeInfoModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

/**
 * Loads the "me" tab's profile and uploads a new avatar.
 */
public class MeInfoPresenter extends BasePresenter<MeInfoModel, MeInfoContract.View> implements MeInfoContract.Presenter {

    public MeInfoPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public MeInfoModel initModel() {
        return new MeInfoModel(mContext);
    }

    @Override
    public void getUserInfo() {
        // With no view or model, nothing is sent and no view callback fires.
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // No loading view: the pull-to-refresh spinner (if any) is stopped by setData or refreshFail.
        mModel.getUserInfo().subscribe(new Observer<BaseResponse<UserInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<UserInfoResponse> resp) {
                if (mView == null) {
                    return;
                }
                // Any non-null content counts as a loaded profile; no other field of the response
                // is checked here.
                if (resp != null && resp.getContent() != null) {
                    mView.setData(resp.getContent());
                } else {
                    mView.refreshFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.refreshFail();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void uploadHeadPic(MultipartBody.Part file) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Shown before subscribing, so onNext and onError both have to hide it.
        mView.showTransLoadingView("上传中");
        mModel.uploadHeadPic(file).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                if (mView == null) {
                    return;
                }
                mView.hideTransLoadingView();
                // The returned string is not read; any onNext counts as a successful upload.
                mView.updateHeadPicSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view only loses its loading view; no error callback reaches it.
                if (mView != null) {
                    mView.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
