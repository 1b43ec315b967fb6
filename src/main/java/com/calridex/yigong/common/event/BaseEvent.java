package com.calridex.yigong.common.event;

/**
 * Base of the coded events: an event code and an optional payload.
 */
public class BaseEvent<T> {

    private int code;
    private T data;

    public BaseEvent(int code) {
        this.code = code;
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
