/*
 * An unchecked exception carrying a timeout message, so callers need not declare it.
 */
package com.calridex.yigong.middleware.download;

/**
 * 描述:http超时异常
 */

public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String msg) {
        super(msg);
    }
}
