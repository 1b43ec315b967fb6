/*
 * An empty event type: the class alone is the message, with no data.
 */
package com.calridex.yigong.cart.event;

public class CartActivityCloseEvent {
}
