/*
 * Runs two store-order actions against StoreOrderOperateModel and reports the outcome to the
 * contract view: building the outbound check list and confirming a replenishment. Both methods
 * follow one pattern. They return silently when the view or model is not attached, then show a
 * blocking loading view and subscribe to the model's Observable. The Disposable goes to addRx, and
 * the loading view is hidden on both success and error. No state is kept between calls, so the
 * methods can be invoked in any order.
 */
package com.calridex.yigong.store.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.CartInfo;
import com.calridex.yigong.middleware.request.store.ReplenishGoodsInfo;
import com.calridex.yigong.store.mvp.contract.StoreOrderOperateContract;
import com.calridex.yigong.store.mvp.model.StoreOrderOperateModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StoreOrderOperatePresenter extends BasePresenter<StoreOrderOperateModel, StoreOrderOperateContract.View> implements StoreOrderOperateContract.Presenter {
    public StoreOrderOperatePresenter(Context context) {
        super(context);
    }

    @Override
    public StoreOrderOperateModel initModel() {
        return new StoreOrderOperateModel(mContext);
    }

    @Override
    public void generateStoreOutCheckList() {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        // Every terminal path below hides this view again; onComplete is empty because onNext has
        // already done so.
        mView.showTransLoadingView("生成清单中");
        mModel.generateStoreOutCheckList().subscribe(new Observer<BaseResponse<List<CartInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<List<CartInfo>> baseResponse) {
                mView.hideTransLoadingView();
                // A null response still reaches the view as a null list, so setStoreOutCheckList
                // must accept null. The content itself is passed on as is, which may also be null
                // or empty.
                if(baseResponse != null){
                    mView.setStoreOutCheckList(baseResponse.getContent());
                }else{
                    mView.setStoreOutCheckList(null);
                }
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

    @Override
    public void replenishGoodsList(List<ReplenishGoodsInfo> goodsInfoList) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mView.showTransLoadingView("补货确认中");
        mModel.replenishGoodsList(goodsInfoList).subscribe(new Observer<BaseResponse<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<String> baseResponse) {
                mView.hideTransLoadingView();
                // Success is signalled for any delivered response; the string content is not
                // inspected.
                mView.replenishSucess();
            }

            @Override
            public void onError(Throwable e) {
                // Errors only clear the loading view; no message is shown from here.
                mView.hideTransLoadingView();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
