/*
 * Sends edits and deletions of a saved address for the edit screen. Both actions follow one
 * pattern: return at once if the view or model is not attached, show a blocking loading view, and
 * subscribe to the model's call. On a response they hide the loader, show a toast and tell the
 * view. On failure only the loader is hidden, so the screen stays open for another try.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.me.mvp.contract.AddressEditContract;
import com.calridex.yigong.me.mvp.model.AddressEditModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.account.AddressSaveRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddressEditPresenter extends BasePresenter<AddressEditModel, AddressEditContract.View> implements AddressEditContract.Presenter {

    public AddressEditPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public AddressEditModel initModel() {
        // Builds the model this presenter's calls go through, using the same Context given to the
        // constructor.
        return new AddressEditModel(mContext);
    }

    @Override
    public void addressEdit(AddressSaveRequest request) {
        // These two guards make the call do nothing when the view is detached or the model was not
        // created, and no loading view appears in that case.
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }

        mView.showTransLoadingView("修改中");
        mModel.addressEdit(request).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to addRx from the base presenter, where it is kept with
                // the presenter's other requests.
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                // The response body is not inspected, so any emitted item counts as success and
                // the toast and saveSuccess follow every onNext.
                mView.hideTransLoadingView();
                ToastUtil.showToast("修改成功");
                mView.saveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Without this, the blocking view from showTransLoadingView would stay up after a
                // failed request.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void addressDelete(String addressId) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Same flow as addressEdit: addressId goes straight to the model, and the view callback is
        // deleteSuccess.
        mView.showTransLoadingView("删除中");
        mModel.addressDelete(addressId).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                mView.hideTransLoadingView();
                ToastUtil.showToast("删除成功");
                mView.deleteSuccess();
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
