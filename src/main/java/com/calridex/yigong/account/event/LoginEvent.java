/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.calridex.yigong.account.event;

public class LoginEvent {
}
