/*
 * Carries one boolean result, set in the constructor and changeable through its setter.
 */
package com.calridex.yigong.middleware.event;

public class PayResultEvent {
    private boolean paySuccessFlag;

    public PayResultEvent(boolean paySuccessFlag) {
        this.paySuccessFlag = paySuccessFlag;
    }

    public boolean isPaySuccessFlag() {
        return paySuccessFlag;
    }

    public void setPaySuccessFlag(boolean paySuccessFlag) {
        this.paySuccessFlag = paySuccessFlag;
    }
}
