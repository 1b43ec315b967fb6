/*
 * Loads the user's saved addresses page by page for a pull-to-refresh list. refreshData resets to
 * page 1 and replaces the list. loadMoreData advances the page on the same shared request object
 * and appends, so refreshData must have run once before loadMoreData. firstFlag controls the
 * one-time setup: the initial loading view and the request object are created only until the first
 * response arrives. Results and errors reach the view through its refresh, load-more and error
 * callbacks.
 */
package com.calridex.yigong.me.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BaseRefreshPresenter;
import com.calridex.yigong.me.mvp.contract.AddressListContract;
import com.calridex.yigong.me.mvp.model.AddressListModel;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.request.BaseListRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressListPresenter extends BaseRefreshPresenter<AddressListModel, AddressListContract.View<AddressInfo>, AddressInfo> implements AddressListContract.Presenter {

    /**
     * Paging state shared by refresh and load-more, and null until the first refreshData.
     */
    private BaseListRequest request;
    /**
     * Stays true until a refresh response arrives. After a failed first refresh it is still true,
     * so the next refresh shows the init loading view again and builds a fresh request.
     */
    private boolean firstFlag = true;

    public AddressListPresenter(Context mContext) {
        super(mContext);
    }
    @Override
    public AddressListModel initModel() {
        return new AddressListModel(mContext);
    }

    @Override
    public void refreshData() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        if(firstFlag){
            mView.showInitLoadView();
            request = new BaseListRequest();
        }
        // Later refreshes reuse the existing request, so this discards whatever page load-more had
        // reached, e.g. page 4 goes back to 1.
        request.setPage(1);
        mModel.getAddressList(request).subscribe(new Observer<BaseResponse<List<AddressInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<List<AddressInfo>> listBaseResponse) {
                mView.stopRefresh();
                mView.hideInitLoadView();
                // A null body, null content or an empty list all turn into refreshData(null), and
                // the view renders the empty state.
                if (listBaseResponse != null && listBaseResponse.getContent() != null && listBaseResponse.getContent().size()>0) {
                    mView.refreshData(listBaseResponse.getContent());
                } else {
                    mView.refreshData(null);
                }
                // Set after any response, empty or not, so the request is never rebuilt once a
                // refresh has returned.
                firstFlag = false;
            }

            @Override
            public void onError(Throwable e) {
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
        // Needs refreshData to have created request first. The page is advanced before the call
        // and is stepped back if the call fails.
        request.setPage(request.getPage() + 1);
        mModel.getAddressList(request).subscribe(new Observer<BaseResponse<List<AddressInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<List<AddressInfo>> listBaseResponse) {
                // There is no last-page check here: the content is passed as it is, even an empty
                // list, and the view decides whether more pages exist.
                if (listBaseResponse != null && listBaseResponse.getContent() != null) {
                    mView.loadMoreData(listBaseResponse.getContent());
                } else {
                    mView.loadMoreData(null);
                }
                mView.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // With page 3 failing, the page goes back to 2, so the next attempt asks for 3
                // again.
                request.setPage(request.getPage() - 1);
                mView.stopLoadMore();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
