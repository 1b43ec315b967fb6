/*
 * Loads one order's details by id and moves the view between its initial-loading, content and
 * network-error states. The initial load view is shown before the request. On success the data is
 * set and the loader hidden; on error the network error view is shown instead. The method returns
 * at once if the view or model is missing.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;
import com.calridex.yigong.store.mvp.contract.StoreOrderDetailContract;
import com.calridex.yigong.store.mvp.model.StoreOrderDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StoreOrderDetailPresenter extends BasePresenter<StoreOrderDetailModel, StoreOrderDetailContract.View>
        implements StoreOrderDetailContract.Presenter {
    public StoreOrderDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public StoreOrderDetailModel initModel() {
        return new StoreOrderDetailModel(mContext);
    }

    @Override
    public void getOrderDetail(String orderId) {
        if (mView == null) return;
        if (mModel == null) return;
        // This full-screen initial loader is used rather than the translucent overlay the other
        // presenters use.
        mView.showInitLoadView();
        mModel.getOrderDetail(orderId).subscribe(new Observer<BaseResponse<OrderDetailResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<OrderDetailResponse> resp) {
                // Data is set before the loader is hidden, so the content is filled in when the
                // loader goes away.
                mView.setData(resp.getContent());
                mView.hideInitLoadView();
            }

            @Override
            public void onError(Throwable e) {
                // The error view is shown without a separate hideInitLoadView call.
                mView.showNetWorkErrView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
