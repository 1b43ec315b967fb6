/*
 * A phone number and a password as two Strings; the two-argument constructor fills both at once,
 * while the empty one leaves both null for setters or deserialization to fill.
 */
package com.calridex.yigong.middleware.request.account;

public class LoginRequest {
    private String cellphone;
    private String password;

    public LoginRequest() {
    }

    public LoginRequest(String cellphone, String password) {
        this.cellphone = cellphone;
        this.password = password;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
