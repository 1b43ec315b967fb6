/*
 * Handles the store management screen: loading store info and fetching a String of Alipay
 * authorization info for the view. Both methods return early if the view or model is missing. Only
 * the Alipay request shows a loading overlay, which it hides on success or error. Store info
 * errors are ignored.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.store.mvp.contract.StoreManageContract;
import com.calridex.yigong.store.mvp.model.StoreManageModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StoreManagePresenter extends BasePresenter<StoreManageModel, StoreManageContract.View>
        implements StoreManageContract.Presenter {
    public StoreManagePresenter(Context context) {
        super(context);
    }

    @Override
    public StoreManageModel initModel() {
        return new StoreManageModel(mContext);
    }

    @Override
    public void getStoreInfo() {
        if (mView == null) return;
        if (mModel == null) return;
        mModel.getStoreInfo().subscribe(new Observer<BaseResponse<StoreInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<StoreInfoResponse> resp) {
                // No overlay is used here, and on error the view is not told, so it keeps its
                // earlier data.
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

    @Override
    public void getAlipayAuthInfo() {
        if (mView == null) return;
        if (mModel == null) return;
        mView.showTransLoadingView("获取中");
        mModel.getAlipayAuthInfo().subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> resp) {
                // The overlay is hidden before the auth string is handed over, so the view's
                // handling of that string starts with the loader gone.
                mView.hideTransLoadingView();
                mView.setAlipayAuthInfo(resp.getContent());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view only loses its overlay; setAlipayAuthInfo is never called
                // with an empty or null value.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
