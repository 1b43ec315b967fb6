package com.calridex.yigong.middleware.request;

/**
 * 必需字段请不要在request类里设置默认值
 */

public class BaseRequest {
}
