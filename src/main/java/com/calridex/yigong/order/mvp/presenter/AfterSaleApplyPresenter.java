/*
 * Drives the after-sale application screen: it loads the form data, uploads pictures and submits
 * the application, each through one request to AfterSaleApplyModel whose result is pushed to the
 * view. All three methods follow the same order: return when the view or model is absent, show a
 * loading state, subscribe, pass the Disposable to addRx, then update the view. Loading the form
 * uses the full-screen init loading view and falls back to the network error view. Submit and
 * upload use a transparent overlay that is hidden on both outcomes, with a toast only on success.
 */
package com.calridex.yigong.order.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleApplyResponse;
import com.calridex.yigong.middleware.entity.repairman.PicInfo;
import com.calridex.yigong.middleware.request.order.AfterSaleApplyRequest;
import com.calridex.yigong.middleware.request.order.AfterSaleApplySubmitRequest;
import com.calridex.yigong.order.mvp.contract.AfterSaleApplyContract;
import com.calridex.yigong.order.mvp.model.AfterSaleApplyModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class AfterSaleApplyPresenter extends BasePresenter<AfterSaleApplyModel, AfterSaleApplyContract.View>
    implements AfterSaleApplyContract.Presenter {
  public AfterSaleApplyPresenter(Context context) {
    super(context);
  }

  @Override
  public AfterSaleApplyModel initModel() {
    return new AfterSaleApplyModel(mContext);
  }

  @Override
  public void afterSaleApplySubmit(AfterSaleApplySubmitRequest request) {
    // A missing view or model turns the call into a silent no-op, so no overlay is shown and no
    // request is sent.
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    mView.showTransLoadingView("提交中");
    mModel.afterSaleSubmitApply(request).subscribe(new Observer<BaseResponse<String>>() {
      @Override
      public void onSubscribe(Disposable d) {
        // The Disposable goes to the base class's addRx as soon as the subscription starts, before
        // any result arrives.
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<String> response) {
        ToastUtil.showToast("提交成功");
        // The overlay is hidden before submitSuccess, so the view's follow-up runs without the
        // busy state still showing.
        mView.hideTransLoadingView();
        mView.submitSuccess();
      }

      @Override
      public void onError(Throwable e) {
        // On failure the overlay is closed but submitSuccess is not called and no toast is shown,
        // so the screen stays as it was before submitting.
        mView.hideTransLoadingView();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public void afterSaleApply(AfterSaleApplyRequest request) {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    // The initial load uses the full-screen loading view instead of the overlay, and a failure
    // replaces it with the network error view.
    mView.showInitLoadView();
    mModel.afterSaleApply(request).subscribe(new Observer<BaseResponse<AfterSaleApplyResponse>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<AfterSaleApplyResponse> response) {
        mView.hideInitLoadView();
        // The response content is passed to the view as it arrives, with no check here.
        mView.afterSaleApply(response.getContent());
      }

      @Override
      public void onError(Throwable e) {
        mView.showNetWorkErrView();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public void uploadAfterSalePics(RequestBody body) {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    mView.showTransLoadingView("上传中");
    mModel.uploadAfterSalePics(body).subscribe(new Observer<BaseResponse<List<PicInfo>>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<List<PicInfo>> response) {
        ToastUtil.showToast("上传成功");
        mView.hideTransLoadingView();
        // The server's list of PicInfo entries for the uploaded pictures is passed unchanged to
        // uploadSuccess.
        mView.uploadSuccess(response.getContent());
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
