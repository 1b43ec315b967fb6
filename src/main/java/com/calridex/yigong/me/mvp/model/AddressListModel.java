/*
 * Fetches the saved address list from the me service. The call passes through RxAdapter's
 * scheduler transformer and then its exception transformer before the Observable is returned.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.AddressListContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.http.RxAdapter;
import com.calridex.yigong.middleware.request.BaseListRequest;

import io.reactivex.Observable;

import java.util.List;

public class AddressListModel extends BaseModel implements AddressListContract.Model {
    public AddressListModel(Context context) {
        super(context);
    }

    @Override
    public Observable<BaseResponse<List<AddressInfo>>> getAddressList(BaseListRequest request) {
        // getAddressList takes no arguments, so nothing in the request parameter reaches the
        // server; every call asks for the same full list.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .getAddressList()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
