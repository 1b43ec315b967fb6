/*
 * Fetches store info once per call and hands its content to the view. The method returns at once
 * if the view or model is missing. Errors are swallowed, so the view keeps whatever it showed
 * before.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.store.mvp.contract.StoreInfoContract;
import com.calridex.yigong.store.mvp.model.StoreInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StoreInfoPresenter extends BasePresenter<StoreInfoModel, StoreInfoContract.View> implements StoreInfoContract.Presenter {
    public StoreInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public StoreInfoModel initModel() {
        return new StoreInfoModel(mContext);
    }

    @Override
    public void getStoreInfo() {
        if (mView == null) return;
        if (mModel == null) return;
        // No loading overlay is shown, so this suits silent refreshes of the store info.
        mModel.getStoreInfo().subscribe(new Observer<BaseResponse<StoreInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<StoreInfoResponse> resp) {
                // The response's content goes straight to the view; nothing here checks it.
                mView.setData(resp.getContent());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
