/*
 * Feeds the main store screen with store info, recent statistics for a time range, and a silent
 * push-binding call. A firstFlag field lets the first statistics request run without a loading
 * overlay, and it is cleared once the first statistics response or error arrives. Later calls show
 * the overlay when the caller asks for it. Push binding ignores its result, and store info reports
 * failure to the view as null data.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.middleware.entity.store.StoreRecentCensusResponse;
import com.calridex.yigong.middleware.request.account.PushAccountBindRequest;
import com.calridex.yigong.store.mvp.contract.StoreMainContract;
import com.calridex.yigong.store.mvp.model.StoreMainModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StoreMainPresenter extends BasePresenter<StoreMainModel, StoreMainContract.View> implements StoreMainContract.Presenter {
    /**
     * Starts true and is set false by the first completed statistics request; nothing in this
     * class sets it back to true.
     */
    private boolean firstFlag = true;

    public StoreMainPresenter(Context context) {
        super(context);
    }

    @Override
    public StoreMainModel initModel() {
        return new StoreMainModel(mContext);
    }

    @Override
    public void getStoreInfo() {
        mModel.getStoreInfo().subscribe(new Observer<BaseResponse<StoreInfoResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<StoreInfoResponse> resp) {
                mView.setData(resp.getContent());
            }

            @Override
            public void onError(Throwable e) {
                mView.setData(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getStoreRecentCensus(String startTime, String endTime, boolean showTransView) {
        if (mView == null) return;
        if (mModel == null) return;
        // Worked example: the first call with showTransView true shows no overlay; after it
        // returns, a second call with true shows "统计中", and a call with false never shows it.
        if(!firstFlag && showTransView){
            mView.showTransLoadingView("统计中");
        }
        mModel.getStoreRecentCensus(startTime, endTime).subscribe(new Observer<BaseResponse<StoreRecentCensusResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<StoreRecentCensusResponse> resp) {
                mView.setStoreData(resp.getContent());
                // The flag is cleared whether the request succeeds or fails, so the first failure
                // also ends the overlay-free first load.
                firstFlag = false;
                // Hiding is called even when no overlay was shown for the first load.
                mView.hideTransLoadingView();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request clears the view's statistics by passing null rather than
                // leaving old figures on screen.
                mView.setStoreData(null);
                firstFlag = false;
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 账号推送绑定
     */
    @Override
    public void pushAccountBind() {
        if (mView == null) return;
        if (mModel == null) return;
        PushAccountBindRequest req = new PushAccountBindRequest();
        req.setDeviceType("ANDROID");
        req.setDeviceId(SPUtils.getDeviceId(mContext));
        // Every callback except onSubscribe is empty, so binding runs in the background and
        // neither success nor failure changes the view.
        mModel.pushAccountBind(req).subscribe(new Observer<BaseResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> resp) {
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
