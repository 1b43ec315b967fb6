package com.calridex.yigong.middleware.event;

/**
 * 账户信息更新
 */
public class PushAccountEvent {
}
