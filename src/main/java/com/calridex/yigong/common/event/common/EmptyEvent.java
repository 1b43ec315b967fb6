package com.calridex.yigong.common.event.common;

/**
 * @Description:空事件
 */

public class EmptyEvent {
}
