/*
 * An accountName and a password, both Strings, null until their setters are called.
 */
package com.calridex.yigong.middleware.request.store;

public class LoginRequest {
    private String accountName;
    private String password;
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
