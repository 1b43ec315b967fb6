/*
 * Exception that carries an int code and a separate public message field; the constructor leaves
 * message null.
 */
package com.calridex.yigong.middleware.http;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
