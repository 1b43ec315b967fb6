/*
 * Declares binding and unbinding of an external account with a captcha step. Each Presenter call
 * has a matching Model call that yields a string response, and the View gets one success callback
 * per action.
 */
package com.calridex.yigong.me.mvp.contract;

import com.calridex.yigong.common.mvp.view.BaseView;
import com.calridex.yigong.middleware.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * 绑定账户
 */
public interface BindAccountContract {

    interface View extends BaseView {
        // 绑定成功
        void bindSuccess();

        // 解绑成功
        void unbindSuccess();

        // 发送验证码成功
        void sendCaptchaSuccess();
    }

    interface Presenter {
        /**
         * BindAccountModel sends "Weixin" for type 1 and "Alipay" for any other value.
         */
        void bindAccount(String openCode, int type, String name, String captcha);

        void unbindAccount(String openId);

        /**
         * true requests the binding captcha, false the unbinding one.
         */
        void sendCaptcha(boolean bind);
    }

    interface Model {
        Observable<BaseResponse<String>> bindAccount(String openCode, int type, String name, String captcha);

        Observable<BaseResponse<String>> unbindAccount(String openId);

        Observable<BaseResponse<String>> sendCaptcha(boolean bind);
    }
}
