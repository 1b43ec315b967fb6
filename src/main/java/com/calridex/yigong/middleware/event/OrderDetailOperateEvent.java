/*
 * Has no fields; the class type itself is the whole signal.
 */
package com.calridex.yigong.middleware.event;

public class OrderDetailOperateEvent {
}
