package com.calridex.yigong.common.event;

/**
 * Base of the coded events: an event code.
 */
public class BaseEvent<T> {

    private int code;

    public BaseEvent(int code) {
        this.code = code;
    }
}
