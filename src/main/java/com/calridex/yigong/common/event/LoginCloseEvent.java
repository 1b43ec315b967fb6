/*
 * Empty event class whose only information is its type.
 */
package com.calridex.yigong.common.event;

public class LoginCloseEvent {
}
