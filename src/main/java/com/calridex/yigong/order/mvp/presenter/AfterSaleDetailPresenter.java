/*
 * Drives the after-sale detail screen: it loads one after-sale record and lets the user cancel
 * that application, both through AfterSaleDetailModel. Both methods return when the view or model
 * is missing, pass their Disposable to addRx, and report back through the view. The detail load
 * uses the full-screen loading and network error views. Cancellation uses a transparent overlay
 * that closes on success or failure, with a toast and cancelSuccess only on success.
 */
package com.calridex.yigong.order.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleDetailResponse;
import com.calridex.yigong.middleware.request.order.AfterSaleDetailRequest;
import com.calridex.yigong.order.mvp.contract.AfterSaleDetailContract;
import com.calridex.yigong.order.mvp.model.AfterSaleDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AfterSaleDetailPresenter extends BasePresenter<AfterSaleDetailModel, AfterSaleDetailContract.View>
    implements AfterSaleDetailContract.Presenter {

  public AfterSaleDetailPresenter(Context context) {
    super(context);
  }

  @Override
  public AfterSaleDetailModel initModel() {
    return new AfterSaleDetailModel(mContext);
  }

  @Override
  public void getAfterSaleDetail(AfterSaleDetailRequest request) {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    // The full-screen loading view stays up until setData runs or the network error view replaces
    // it.
    mView.showInitLoadView();
    mModel.getAfterSaleDetail(request)
        .subscribe(new Observer<BaseResponse<AfterSaleDetailResponse>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<AfterSaleDetailResponse> response) {
        mView.hideInitLoadView();
        mView.setData(response.getContent());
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
  public void afterSaleCancel(String applyId) {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    mView.showTransLoadingView("撤销中");
    // Only the apply id is sent, not the whole detail request.
    mModel.afterSaleCancel(applyId).subscribe(new Observer<BaseResponse<String>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<String> response) {
        ToastUtil.showToast("撤销成功");
        mView.hideTransLoadingView();
        // The overlay is removed before cancelSuccess, so the view reacts with the busy state
        // already gone.
        mView.cancelSuccess();
      }

      @Override
      public void onError(Throwable e) {
        // A failed cancel only closes the overlay, and cancelSuccess is not called.
        mView.hideTransLoadingView();
      }

      @Override
      public void onComplete() {

      }
    });
  }
}
