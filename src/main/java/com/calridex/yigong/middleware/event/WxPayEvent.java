/*
 * Carries a success flag and a string code as one object. Both are set together in the
 * constructor, and the setters can change them afterwards.
 */
package com.calridex.yigong.middleware.event;

public class WxPayEvent {

    private boolean successFlag;
    private String code;

    public WxPayEvent(boolean successFlag, String code) {
        this.successFlag = successFlag;
        this.code = code;
    }

    public boolean isSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(boolean successFlag) {
        this.successFlag = successFlag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
