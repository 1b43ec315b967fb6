/*
 * Pairs a refreshable list with filter options. The Model exposes two Observables, one for the
 * list and one for the filter options, and each takes its own request object. Beside the
 * BaseRefreshView methods, the View adds setFilterOption and loadFail.
 */
package com.calridex.yigong.product.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseRefreshView;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.product.MacFilterOptionsResponse;
import com.calridex.yigong.middleware.entity.product.MacListResponse;
import com.calridex.yigong.middleware.request.product.FilterOptionRequest;
import com.calridex.yigong.middleware.request.product.MacListRequest;

import io.reactivex.Observable;

public interface MacListContract {

    interface Model {

        Observable<BaseResponse<MacListResponse>> getMacList(MacListRequest request);

        Observable<BaseResponse<MacFilterOptionsResponse>> getFilterOption(FilterOptionRequest request);

    }

    /**
     * MacInfo is a type parameter here, so it does not refer to any entity class of that name.
     */
    interface View<MacInfo> extends BaseRefreshView<MacInfo> {

        void setFilterOption(MacFilterOptionsResponse response);

        void loadFail();

    }

    interface Presenter {

        void refreshData(MacListRequest request);

        void getFilterOption(FilterOptionRequest request);

    }

}
