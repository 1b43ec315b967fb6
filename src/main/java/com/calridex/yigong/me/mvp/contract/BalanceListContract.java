/*
 * Declares the balance list pieces: a refreshable list View, a Presenter with no methods, and a
 * Model that takes a BalanceListRequest and yields one wrapped BalanceListResponse.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.BalanceListResponse;
import com.calridex.yigong.middleware.request.me.BalanceListRequest;

import io.reactivex.Observable;

public interface BalanceListContract {
    /**
     * BalancInfo here is a type variable declared by this View, not an imported class.
     */
    interface View<BalancInfo> extends BaseRefreshView<BalancInfo> {
    }

    interface Presenter {
    }

    interface Model {
        Observable<BaseResponse<BalanceListResponse>> getBalanceList(BalanceListRequest request);
    }
}
