/*
 * Narrows BaseEvent to a Fragment-side subtype, handing eventCode unchanged to the parent
 * constructor.
 */
package com.calridex.yigong.common.event.common;

import com.calridex.yigong.common.event.BaseEvent;

/**
 * @Description Fragment基事件类
 */

public class BaseFragmentEvent<T> extends BaseEvent<T> {

    public BaseFragmentEvent(int eventCode) {
        super(eventCode);
    }
}
