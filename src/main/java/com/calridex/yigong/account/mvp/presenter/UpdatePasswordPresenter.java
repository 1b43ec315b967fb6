/*
 * Submits a password change through the model while a transparent loader is shown. Success shows a
 * toast and calls updateSuccess on the view, and an error only hides the loader.
 */
package com.calridex.yigong.account.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.account.mvp.contract.UpdatePasswordContract;
import com.calridex.yigong.account.mvp.model.UpdatePasswordModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.UpdatePasswordRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordModel, UpdatePasswordContract.View> implements UpdatePasswordContract.Presenter {
    public UpdatePasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public UpdatePasswordModel initModel() {
        return new UpdatePasswordModel(mContext);
    }

    @Override
    public void updatePassword(UpdatePasswordRequest request) {
        // A missing view or model ends the call before any loader appears, so no request is sent.
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("修改中");
        mModel.updatePassword(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // Any onNext counts as success, and the response body is not inspected.
                ToastUtil.showToast("修改成功");
                mView.hideTransLoadingView();
                mView.updateSuccess();
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
