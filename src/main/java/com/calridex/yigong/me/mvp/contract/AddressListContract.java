/*
 * Declares the address list pieces: a refreshable list View, a Presenter with no methods, and a
 * Model that fetches all addresses as one wrapped List.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.request.BaseListRequest;

import io.reactivex.Observable;

import java.util.List;

/**
 * 收货地址列表
 */
public interface AddressListContract {
    interface View<AddressInfo> extends BaseRefreshView<AddressInfo> {
    }

    interface Presenter {
    }

    interface Model {
        /**
         * The View's type parameter hides the entity class name inside this interface, so the
         * entity is written here with its full package.
         */
        Observable<BaseResponse<List<com.calridex.yigong.middleware.entity.me.AddressInfo>>> getAddressList(BaseListRequest request);
    }
}
