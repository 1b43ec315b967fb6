/*
 * Carries no data; ProductTypeFragment reloads its categories on receiving it.
 */
package com.calridex.yigong.product.event;

public class ProductTypeEvent {
    public ProductTypeEvent() {
    }
}
