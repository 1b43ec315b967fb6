/*
 * Loads the goods category list and moves the view through its loading, data, empty and error
 * states. firstFlag tracks whether a load has succeeded yet. The initial loading view and the
 * network-error view are tied to that first load. mainFlag true suppresses both the empty-list
 * message and the network-error view; only setData, hideInitLoadView and onError reach the view
 * then.
 */
package com.calridex.yigong.product.mvp.presenter;

import android.content.Context;

import com.calridex.yigong.common.mvp.presenter.BasePresenter;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.mvp.contract.ProductTypeContract;
import com.calridex.yigong.product.mvp.model.ProductTypeModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductTypePresenter extends BasePresenter<ProductTypeModel, ProductTypeContract.View>
        implements ProductTypeContract.Presenter {
    /**
     * Stays true until the first successful onNext. A failed load does not clear it, so a retry
     * after a failed first load shows the init loading view again.
     */
    private boolean firstFlag = true;

    public ProductTypePresenter(Context context) {
        super(context);
    }

    @Override
    public ProductTypeModel initModel() {
        return new ProductTypeModel(mContext);
    }

    @Override
    public void getGoodsCategories(boolean mainFlag) {
        if (mView == null) {
            return;
        }
        if (mModel == null) {
            return;
        }
        if (firstFlag) {
            mView.showInitLoadView();
        }
        mModel.getGoodsCategories().subscribe(new Observer<BaseResponse<List<ProductTypeInfo>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addRx(d);
            }

            @Override
            public void onNext(BaseResponse<List<ProductTypeInfo>> categoriesResponse) {
                mView.hideInitLoadView();
                mView.setData(categoriesResponse.getContent());
                // Example: with mainFlag false and an empty list, setData receives the empty list
                // and the no-data message is then shown. With mainFlag true, only setData runs.
                if (!mainFlag) {
                    if (null == categoriesResponse || null == categoriesResponse.getContent() || categoriesResponse.getContent().size() <= 0) {
                        mView.showNoDataView("系统暂无分类");
                    }
                }
                // Cleared only after a response has been delivered, so later calls skip the init
                // loading view and the network-error view.
                firstFlag = false;
            }

            @Override
            public void onError(Throwable e) {
                mView.hideInitLoadView();
                mView.onError();
                // Example: a call made after one earlier success fails with firstFlag false, so
                // only hideInitLoadView and onError reach the view.
                if (firstFlag) {
                    if (!mainFlag) {
                        mView.showNetWorkErrView();
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
