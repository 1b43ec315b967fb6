/*
 * Declares an empty class that holds no data and defines no behaviour.
 */
package com.calridex.yigong.account.event;

public class RegisterFinishEvent {
}
