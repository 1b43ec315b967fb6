/*
 * Saves a new address and hands the server's reply to the screen. addressSave checks that the view
 * and model are attached and shows a blocking loading view. On a response it hides the loader,
 * shows a toast and passes the response content to saveSuccess. On error it only hides the loader.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.me.mvp.contract.AddressSaveContract;
import com.calridex.yigong.me.mvp.model.AddressSaveModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddressSavePresenter extends BasePresenter<AddressSaveModel, AddressSaveContract.View> implements AddressSaveContract.Presenter {

    public AddressSavePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public AddressSaveModel initModel() {
        // Builds the model for the save call from the constructor's Context.
        return new AddressSaveModel(mContext);
    }

    @Override
    public void addressSave(AddressSaveRequest request) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("保存中");
        mModel.addressSave(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the base presenter through addRx.
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                mView.hideTransLoadingView();
                ToastUtil.showToast("保存成功");
                // Unlike the edit flow, the view receives the response's string content rather
                // than a bare success signal.
                mView.saveSuccess(baseResponse.getContent());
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
