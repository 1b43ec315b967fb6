/*
 * Carries a cellphone number, an authorization code and a captcha for binding, extending
 * BaseRequest and implementing Serializable; all three fields start as null because none has a
 * default.
 */
package com.calridex.yigong.middleware.request.account;

import com.calridex.yigong.middleware.request.BaseRequest;

import java.io.Serializable;

public class WxBindRequest  extends BaseRequest implements Serializable {

    /**
     * Unlike the cart requests, which default to empty strings, these fields have no default, so a
     * value that was never set reads as null.
     */
    private String cellphone;
    private String authorizationCode;
    private String captcha;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
