/*
 * Holds paymentLineId, openId and bankType, the same three Strings as KhpaySendCaptchaRequest,
 * plus a verifyCode.
 */
package com.calridex.yigong.middleware.request.cart;

public class KhpaySubmitRequest {
    private String paymentLineId;
    private String openId;
    private String bankType;
    /**
     * Written only through setVerifyCode; null until then.
     */
    private String verifyCode;

    public String getPaymentLineId() {
        return paymentLineId;
    }

    public void setPaymentLineId(String paymentLineId) {
        this.paymentLineId = paymentLineId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

}
