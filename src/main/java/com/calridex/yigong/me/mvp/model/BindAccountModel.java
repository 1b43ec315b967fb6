/*
 * Sends account binding, unbinding and captcha requests through the me service. The int type
 * becomes a platform string, and the captcha flag picks one of two endpoints. Every chain is
 * wrapped by RxAdapter's scheduler transformer, then its exception transformer.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.me.mvp.contract.BindAccountContract;
import com.calridex.yigong.middleware.RetrofitManager;
import com.calridex.yigong.middleware.entity.BaseResponse;
import com.calridex.yigong.middleware.http.RxAdapter;

import io.reactivex.Observable;

public class BindAccountModel extends BaseModel implements BindAccountContract.Model {
    private Context context;

    public BindAccountModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Observable<BaseResponse<String>> bindAccount(String openCode, int type, String name, String captcha) {
        // Only type 1 maps to "Weixin"; any other value, including 0, negative or unknown codes,
        // falls through to "Alipay". For example, type 2 sends "Alipay".
        if (type == 1) {
            // The service takes the arguments in a different order from this method: openCode,
            // name, platform string, captcha.
            return RetrofitManager
                    .getInstance()
                    .getMeService()
                    .bindAccount(openCode, name, "Weixin", captcha)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        } else {
            return RetrofitManager
                    .getInstance()
                    .getMeService()
                    .bindAccount(openCode, name, "Alipay", captcha)
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        }
    }

    @Override
    public Observable<BaseResponse<String>> unbindAccount(String openId) {
        // Unbinding sends only openId; no captcha is passed in this call.
        return RetrofitManager
                .getInstance()
                .getMeService()
                .unbindAccount(openId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer());
    }

    @Override
    public Observable<BaseResponse<String>> sendCaptcha(boolean bind) {
        // true uses the bind captcha endpoint and false the unbind one; neither endpoint call
        // takes any argument.
        if (bind) {
            return RetrofitManager
                    .getInstance()
                    .getMeService()
                    .bindAccountSendCaptcha()
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());
        } else {
            return RetrofitManager
                    .getInstance()
                    .getMeService()
                    .unbindAccountSendCaptcha()
                    .compose(RxAdapter.schedulersTransformer())
                    .compose(RxAdapter.exceptionTransformer());

        }
    }
}
