/*
 * Event carrying a cart count as an int, set at construction and changeable through setCount.
 */
package com.calridex.yigong.middleware.event;

public class CartCountEvent {
    private int count;

    public CartCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
