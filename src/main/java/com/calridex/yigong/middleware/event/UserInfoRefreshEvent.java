package com.calridex.yigong.middleware.event;

/**
 * 个人相关界面信息刷新
 */
public class UserInfoRefreshEvent {
}
