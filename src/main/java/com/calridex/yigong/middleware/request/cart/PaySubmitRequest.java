/*
 * Five Strings for a payment submit: fromId and fromType, a channel, a payPassword and an
 * allinPayMethod. Each starts null and is set separately, with no checks here.
 */
package com.calridex.yigong.middleware.request.cart;

public class PaySubmitRequest {
    private String fromId;
    private String fromType;
    private String channel;
    /**
     * Written only through setPayPassword and null until then.
     */
    private String payPassword;
    private String allinPayMethod;
    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getAllinPayMethod() {
        return allinPayMethod;
    }

    public void setAllinPayMethod(String allinPayMethod) {
        this.allinPayMethod = allinPayMethod;
    }

}
