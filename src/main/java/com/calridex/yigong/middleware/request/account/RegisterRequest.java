/*
 * Registration values as four Strings: cellphone, captcha, password and weixinAuthorizationCode.
 * All start null and are set one by one, with no checks on format or length.
 */
package com.calridex.yigong.middleware.request.account;

public class RegisterRequest {
    private String cellphone;
    private String captcha;
    private String password;
    /**
     * Stays null unless setWeixinAuthorizationCode is called, so a request built without it
     * carries no code.
     */
    private String weixinAuthorizationCode;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    public void setWeixinAuthorizationCode(String weixinAuthorizationCode) {
        this.weixinAuthorizationCode = weixinAuthorizationCode;
    }

}
