/*
 * Carries no data, so only its type distinguishes it from others.
 */
package com.calridex.yigong.product.event;

public class ShowApplyEvent {
    public ShowApplyEvent() {
    }
}
