package com.calridex.yigong.middleware.request.account;

/**
 * Client holder: the phone goes out as the form field cellphone.
 */
public class SendCaptchaRequest {
    private String cellphone;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

}
