/*
 * Drives the order detail screen: it loads one order by id and runs three actions on it, cancel,
 * confirm and remind, each a single call to OrderDetailModel. Every method returns when the view
 * or model is absent and passes its Disposable to addRx. The detail load shows the full-screen
 * loading view and switches to the network error view on failure. The three actions share one
 * shape: a transparent overlay with its own label, hidden on success or failure, with a toast and
 * the matching view callback only on success.
 */
package com.calridex.yigong.order.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.OrderDetailResponse;
import com.calridex.yigong.order.mvp.contract.OrderDetailContract;
import com.calridex.yigong.order.mvp.model.OrderDetailModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class OrderDetailPresenter extends BasePresenter<OrderDetailModel, OrderDetailContract.View>
    implements OrderDetailContract.Presenter {


  public OrderDetailPresenter(Context context) {
    super(context);
  }

  @Override
  public OrderDetailModel initModel() {
    return new OrderDetailModel(mContext);
  }

  @Override
  public void getOrderDetail(String orderId) {
    // Without a view or model nothing is shown and no request is sent.
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    mView.showInitLoadView();
    mModel.getOrderDetail(orderId).subscribe(new Observer<BaseResponse<OrderDetailResponse>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<OrderDetailResponse> response) {
        mView.hideInitLoadView();
        // The loading view is hidden before setData, so the detail content replaces it.
        mView.setData(response.getContent());
      }

      @Override
      public void onError(Throwable e) {
        // On failure the loading view is not hidden here; the network error view is shown instead.
        mView.showNetWorkErrView();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public void orderCancel(String orderId) {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    // Each action shows its own overlay label, and the overlay stays up until that request ends.
    mView.showTransLoadingView("取消中");
    mModel.orderCancel(orderId).subscribe(new Observer<BaseResponse<String>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<String> response) {
        ToastUtil.showToast("取消成功");
        mView.hideTransLoadingView();
        // The toast comes before the overlay closes and cancelSuccess runs.
        mView.cancelSuccess();
      }

      @Override
      public void onError(Throwable e) {
        // A failed cancel only closes the overlay, and the order detail is not reloaded here.
        mView.hideTransLoadingView();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public void orderConfirm(String orderId) {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    mView.showTransLoadingView("确认中");
    // Confirm follows the same sequence as cancel but reports through confirmSuccess.
    mModel.orderConfirm(orderId).subscribe(new Observer<BaseResponse<String>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<String> response) {
        ToastUtil.showToast("确认成功");
        mView.hideTransLoadingView();
        mView.confirmSuccess();
      }

      @Override
      public void onError(Throwable e) {
        // A failed confirm only closes the overlay; confirmSuccess is not called.
        mView.hideTransLoadingView();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public void orderRemind(String orderId) {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    mView.showTransLoadingView("提醒中");
    // Remind follows the same sequence and reports through remindSuccess.
    mModel.orderRemind(orderId).subscribe(new Observer<BaseResponse<String>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<String> response) {
        ToastUtil.showToast("提醒成功");
        mView.hideTransLoadingView();
        mView.remindSuccess();
      }

      @Override
      public void onError(Throwable e) {
        // A failed remind only closes the overlay and shows no message.
        mView.hideTransLoadingView();
      }

      @Override
      public void onComplete() {

      }
    });
  }
}
