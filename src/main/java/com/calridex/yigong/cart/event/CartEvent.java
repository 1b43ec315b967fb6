/*
 * An empty event type; CartFragment reloads its cart from the presenter when it receives one.
 */
package com.calridex.yigong.cart.event;

public class CartEvent {
}
