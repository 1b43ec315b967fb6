/*
 * Has no fields; ExceptionHandler posts it when a ResponseThrowable has code 4005.
 */
package com.calridex.yigong.middleware.event;

public class NoAddressInfoEvent {
}
