package com.calridex.yigong.common.event;

/**
 * @Description 定位事件
 */

public class LocationEvent {
}
