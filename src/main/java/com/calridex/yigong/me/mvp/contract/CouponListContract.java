/*
 * Declares the coupon list pieces: a refreshable list View, a Presenter with no methods, and a
 * Model that takes a CouponListRequest and yields one wrapped CouponListResponse.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.CouponListResponse;
import com.calridex.yigong.middleware.request.me.CouponListRequest;

import io.reactivex.Observable;

public interface CouponListContract {
    /**
     * CouponInfo is a type variable declared by this View, not an imported class.
     */
    interface View<CouponInfo> extends BaseRefreshView<CouponInfo> {
    }

    interface Presenter {
    }

    interface Model {
        Observable<BaseResponse<CouponListResponse>> getCouponList(CouponListRequest request);
    }
}
