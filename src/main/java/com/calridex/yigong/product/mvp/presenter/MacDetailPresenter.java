/*
 * Loads a single machine by id and drives the detail view's loading, no-data and network-error
 * states. firstFlag separates the first load from later reloads. Before any detail has been shown,
 * failures replace the screen. After that, they leave the shown detail in place.
 */
package com.calridex.yigong.product.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.product.mvp.contract.MacDetailContract;
import com.calridex.yigong.product.mvp.model.MacDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Machine detail: one lookup by id. The first load shows the loading view, a failed first load the
 * network-error view.
 */
public class MacDetailPresenter extends BasePresenter<MacDetailModel, MacDetailContract.View>
        implements MacDetailContract.Presenter {

    /**
     * Becomes false only when a response with content arrives.
     */
    private boolean firstFlag = true;

    public MacDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public MacDetailModel initModel() {
        return new MacDetailModel(mContext);
    }

    @Override
    public void getMacDetail(String macId) {
        if (mView == null || mModel == null) {
            return;
        }
        // The loading view appears only until the first detail is shown.
        if (firstFlag) {
            mView.showInitLoadView();
        }
        mModel.getMacDetail(macId).subscribe(new Observer<BaseResponse<MacInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<MacInfo> response) {
                if (mView == null) {
                    return;
                }
                mView.hideInitLoadView();
                // Content clears any earlier network-error view and sets the detail.
                if (response != null && response.getContent() != null) {
                    firstFlag = false;
                    mView.hideNetWorkErrView();
                    mView.setData(response.getContent());
                } else if (firstFlag) {
                    mView.showNoDataView("设备不存在");
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                mView.hideInitLoadView();
                // After a detail has been shown, a failed reload changes nothing but hiding the
                // loading view.
                if (firstFlag) {
                    mView.showNetWorkErrView();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
