/*
 * Loads the paged after-sale list for a refreshable view: refreshData fetches page 1 and replaces
 * the list, and loadMoreData fetches the next page and appends it. Both share one BaseListRequest
 * that holds the current page and total page count, so loadMoreData must follow a refreshData that
 * created it. The view's load-more switch is turned off when the current page equals the total
 * page count.
 */
package com.calridex.yigong.order.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.order.AfterSaleInfo;
import com.calridex.yigong.middleware.entity.order.AfterSaleListResponse;
import com.calridex.yigong.middleware.request.BaseListRequest;
import com.calridex.yigong.order.mvp.contract.AfterSaleListContract;
import com.calridex.yigong.order.mvp.model.AfterSaleListModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AfterSaleListPresenter extends BaseRefreshPresenter<AfterSaleListModel, AfterSaleListContract.View<AfterSaleInfo>, AfterSaleInfo>
    implements AfterSaleListContract.Presenter  {

  /**
   * Stays true until a refresh returns at least one item. While it is true, each refresh shows the
   * init loading view and starts from a new request.
   */
  private boolean firstFlag = true;
  /**
   * Shared paging state, null until the first refreshData call.
   */
  private BaseListRequest request;

  public AfterSaleListPresenter(Context context) {
    super(context);
  }

  @Override
  public void refreshData() {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    if (firstFlag) {
      mView.showInitLoadView();
      request = new BaseListRequest();
    }
    // Every refresh restarts at page 1, even when it reuses the request from earlier loads.
    request.setPage(1);
    mModel.getAfterSaleList(request).subscribe(new Observer<BaseResponse<AfterSaleListResponse>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<AfterSaleListResponse> response) {
        mView.stopRefresh();
        mView.hideInitLoadView();
        // A null response, null content, null items or an empty list all show the no-data view,
        // and firstFlag stays true.
        if (response == null || response.getContent() == null
            || response.getContent().getItems() == null || response.getContent().getItems().size() <= 0) {
          mView.showNoDataView();
        } else {
          // The server's total count is stored and setTotalPage is called before comparing pages.
          // Example: with a total page of 1 the current page 1 matches and load more is disabled;
          // with 3 it stays enabled.
          request.setTotalSize(response.getContent().getTotalCount());
          request.setTotalPage();
          if (request.getPage() == request.getTotalPage()) {
            mView.enableLoadMore(false);
          } else {
            mView.enableLoadMore(true);
          }
          mView.refreshData(response.getContent().getItems());
          firstFlag = false;
        }
      }

      @Override
      public void onError(Throwable e) {
        // A failed refresh leaves request and firstFlag unchanged.
        mView.stopRefresh();
        mView.showNetWorkErrView();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public void loadMoreData() {
    if (mView == null) {
      return;
    }
    if (mModel == null) {
      return;
    }
    // The page is advanced before the call so the request asks for the next page; onError steps it
    // back.
    request.setPage(request.getPage() + 1);
    mModel.getAfterSaleList(request).subscribe(new Observer<BaseResponse<AfterSaleListResponse>>() {
      @Override
      public void onSubscribe(Disposable d) {
        addRx(d);
      }

      @Override
      public void onNext(BaseResponse<AfterSaleListResponse> response) {
        // This compares against the total page stored by the last refresh, since this method does
        // not update it. With a total page of 3, load more is disabled once page 3 arrives.
        if (request.getPage() == request.getTotalPage()) {
          mView.enableLoadMore(false);
        } else {
          mView.enableLoadMore(true);
        }
        // A null response or null content still reaches the view, as a null list.
        if (response == null || response.getContent() == null) {
          mView.loadMoreData(null);
        } else {
          mView.loadMoreData(response.getContent().getItems());
        }
        mView.stopLoadMore();
      }

      @Override
      public void onError(Throwable e) {
        // Rolling back keeps the page equal to the last page actually loaded. If page 2 fails, the
        // page returns to 1 and the next attempt asks for page 2 again.
        request.setPage(request.getPage() - 1);
        mView.stopLoadMore();
      }

      @Override
      public void onComplete() {

      }
    });
  }

  @Override
  public AfterSaleListModel initModel() {
    return new AfterSaleListModel(mContext);
  }
}
