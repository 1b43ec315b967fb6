/*
 * Sends one UpdateLocationRequest through TestModel while a loading view covers the screen. On
 * success it hides the loading view and calls updateLocationSuccess; on error it only hides the
 * loading view.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.me.mvp.contract.TestContract;
import com.calridex.yigong.me.mvp.model.TestModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.home.UpdateLocationRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reports the picked region as the user's position (test screen).
 */
public class TestPresenter extends BasePresenter<TestModel, TestContract.View> implements TestContract.Presenter {

    public TestPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public TestModel initModel() {
        return new TestModel(mContext);
    }

    @Override
    public void updateLocation(UpdateLocationRequest request) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Shown only after both null checks pass, so the early returns above leave nothing to
        // hide.
        mView.showTransLoadingView("提交中");
        mModel.updateLocation(request).subscribe(new Observer<BaseResponse<String>>() {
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
                // Any onNext counts as success; the response content is not inspected.
                mView.updateLocationSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // The view may already be gone when the error arrives, so the loading view is
                    // hidden only if it still exists.
                    mView.hideTransLoadingView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
