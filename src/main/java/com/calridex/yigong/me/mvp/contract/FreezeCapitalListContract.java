/*
 * Declares the frozen capital list pieces: a refreshable list View, a Presenter with no methods,
 * and a Model that takes a FreezeCapitalListRequest and yields one wrapped
 * FreezeCapitalListResponse.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.FreezeCapitalListResponse;
import com.calridex.yigong.middleware.request.me.FreezeCapitalListRequest;

import io.reactivex.Observable;

public interface FreezeCapitalListContract {
    /**
     * FreezeCapitalInfo is a type variable declared by this View, not an imported class.
     */
    interface View<FreezeCapitalInfo> extends BaseRefreshView<FreezeCapitalInfo> {
    }

    interface Presenter {
    }

    interface Model {
        Observable<BaseResponse<FreezeCapitalListResponse>> getFreezeCapitalList(FreezeCapitalListRequest request);
    }
}
