/*
 * Narrows BaseEvent to an Activity-side subtype, handing eventCode unchanged to the parent
 * constructor.
 */
package com.calridex.yigong.common.event.common;

import com.calridex.yigong.common.event.BaseEvent;

/**
 * @Description  Activity基事件类 (该事件只接受Activity)
 */

public class BaseActivityEvent<T> extends BaseEvent<T> {

    public BaseActivityEvent(int eventCode) {
        super(eventCode);
    }
}
