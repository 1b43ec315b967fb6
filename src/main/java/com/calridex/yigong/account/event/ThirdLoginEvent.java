package com.calridex.yigong.account.event;

/**
 * Posted when a WeChat login code is not yet bound to an account (server code 4004); the login
 * screen then opens the bind-phone step with the same code.
 */
public class ThirdLoginEvent {

    private String authorizationCode;

    public ThirdLoginEvent(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
