package com.calridex.yigong.middleware.event;

/**
 * 更新通知
 */
public class CountRefreshEvent {
}
