/*
 * Loads an agreement text of the given type through the model and switches the view between its
 * full-page loader, the text, an empty state and a network-error state.
 */
package com.calridex.yigong.account.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.calridex.yigong.account.mvp.contract.PrivateAgreementContract;
import com.calridex.yigong.account.mvp.model.PrivateAgreementModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PrivateAgreementPresenter extends BasePresenter<PrivateAgreementModel,PrivateAgreementContract.View> implements PrivateAgreementContract.Presenter{

    public PrivateAgreementPresenter(Context context) {
        super(context);
    }

    @Override
    public PrivateAgreementModel initModel() {
        return new PrivateAgreementModel(mContext);
    }

    @Override
    public void getePrivateAgreement(String type) {
        if (mView==null) {
            return;
        }
        if (mModel==null) {
            return;
        }
        // Uses the initial full-page loader rather than the transparent one, matching the
        // page-state views that replace it.
        mView.showInitLoadView();
        mModel.getePrivateAgreement(type).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addRx(disposable);
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // Null or empty content shows the no-data view. Only non-empty text hides the
                // loader and reaches setDetail.
                if (response.getContent() != null && !TextUtils.isEmpty(response.getContent())){
                    mView.hideInitLoadView();
                    mView.setDetail(response.getContent());
                }else {
                    mView.showNoDataView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error goes straight to the network-error view without calling
                // hideInitLoadView first.
                mView.showNetWorkErrView();
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
