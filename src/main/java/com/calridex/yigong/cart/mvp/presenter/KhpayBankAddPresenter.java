/*
 * Requests one KhpayBankAddResponse for a code through KhpayBankAddModel behind a loading overlay
 * and passes it to the view's setData; on failure the view's onFail is called instead. The call is
 * skipped when the view or the model is missing, and the subscription is registered with addRx.
 */
package com.calridex.yigong.cart.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.KhpayBankAddContract;
import com.calridex.yigong.cart.mvp.model.KhpayBankAddModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.KhpayBankAddResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Fetches the card-binding page of a payment line.
 */
public class KhpayBankAddPresenter extends BasePresenter<KhpayBankAddModel, KhpayBankAddContract.View>
        implements KhpayBankAddContract.Presenter {

    public KhpayBankAddPresenter(Context context) {
        super(context);
    }

    @Override
    public KhpayBankAddModel initModel() {
        return new KhpayBankAddModel(mContext);
    }

    /**
     * code is forwarded to the model unchanged.
     */
    @Override
    public void hkpayBankAdd(String code) {
        if (mView == null || mModel == null) {
            return;
        }
        mView.showTransLoadingView("加载中");
        mModel.hkpayBankAdd(code).subscribe(new Observer<BaseResponse<KhpayBankAddResponse>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<KhpayBankAddResponse> response) {
                mView.hideTransLoadingView();
                // The content is passed without a null check, so the view's setData receives
                // whatever the server sent, null included.
                mView.setData(response.getContent());
            }

            @Override
            public void onError(Throwable e) {
                mView.hideTransLoadingView();
                // Failure is reported through onFail, so the view can tell it apart from a result
                // with empty content.
                mView.onFail();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
