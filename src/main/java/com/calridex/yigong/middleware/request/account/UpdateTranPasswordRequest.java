/*
 * Holds a captcha, a password and an updateFlag boolean, each with a getter and setter.
 */
package com.calridex.yigong.middleware.request.account;

public class UpdateTranPasswordRequest {
    /**
     * Primitive boolean: false until setUpdateFlag(true), with no third, unset state.
     */
    private boolean updateFlag;
    private String captcha;
    private String password;

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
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

}
