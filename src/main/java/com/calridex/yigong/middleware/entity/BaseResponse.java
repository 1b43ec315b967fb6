package com.calridex.yigong.middleware.entity;

import java.io.Serializable;

/**
 * The envelope of every answer: {"code":0,"message":"...","content":...}. code 0
 * (ExceptionHandler.APP_ERROR.SUCC) is success; any other code is a business error that
 * RxAdapter.exceptionTransformer() turns into a ResponseThrowable. content may be null on success.
 */
public class BaseResponse<T> implements Serializable {
    private int code;
    private String message;
    private T content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
