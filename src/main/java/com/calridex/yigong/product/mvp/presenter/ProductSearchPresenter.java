/*
 * Requests keyword suggestions for a product search from the model and passes the response content
 * straight to the view. The request only runs when both the view and the model are present. Its
 * subscription is registered through addRx from the base presenter. Errors and completion are
 * ignored, so the view hears nothing unless a response arrives.
 */
package com.calridex.yigong.product.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.product.mvp.contract.ProductSearchContract;
import com.calridex.yigong.product.mvp.model.ProductSearchModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductSearchPresenter extends BasePresenter<ProductSearchModel, ProductSearchContract.View>
        implements ProductSearchContract.Presenter {

    public ProductSearchPresenter(Context context) {
        super(context);
    }

    @Override
    public ProductSearchModel initModel() {
        return new ProductSearchModel(mContext);
    }

    @Override
    public void getKeywordList(String companyAccountId, String event, String keyword) {
        // When either reference is null the request is never sent and the view gets no callback at
        // all.
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        mModel.getKeywordList(companyAccountId,event,keyword).subscribe(new Observer<BaseResponse<List<String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is handed to addRx and is not kept anywhere else in this class.
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<List<String>> msgInfoResponse) {
                // The content list is passed on unchanged, so the view must cope with whatever the
                // response holds, including an empty list.
                mView.setKeywordList(msgInfoResponse.getContent());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
