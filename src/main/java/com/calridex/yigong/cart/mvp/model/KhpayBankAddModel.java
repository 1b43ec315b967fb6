/*
 * Implements the card-adding Model with one call. It passes code to the cart service's
 * hkpayBankAdd and wraps the result with RxAdapter's schedulers and exception transformers, in
 * that order.
 */
package com.calridex.yigong.cart.mvp.model;

import android.content.Context;

import com.calridex.yigong.cart.mvp.contract.KhpayBankAddContract;
import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.entity.cart.KhpayBankAddResponse;
import com.calridex.yigong.middleware.http.RxAdapter;

import io.reactivex.Observable;

public class KhpayBankAddModel extends BaseModel implements KhpayBankAddContract.Model {
    public KhpayBankAddModel(Context context) {
        super(context);
    }


    @Override
    public Observable<BaseResponse<KhpayBankAddResponse>> hkpayBankAdd(String code) {
        return RetrofitManager
                .getInstance().getCartService().hkpayBankAdd(code)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }
}
