/*
 * Loads the goods category list: the Model returns an Observable of a wrapped ProductTypeInfo
 * list, which the View takes through setData, and the View also has a separate onError hook.
 */
package com.calridex.yigong.product.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ProductTypeContract {

    interface Model {

        Observable<BaseResponse<List<ProductTypeInfo>>> getGoodsCategories();

    }

    interface View extends BaseView {

        void setData(List<ProductTypeInfo> types);

        void onError();

    }

    interface Presenter {

        /**
         * The isShowDialog flag has no counterpart on the Model method, which takes no arguments.
         */
        void getGoodsCategories(boolean isShowDialog);

    }

}
