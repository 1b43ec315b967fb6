/*
 * Event carrying an int index, set at construction and changeable through setIndex.
 */
package com.calridex.yigong.middleware.event;

public class OrderListRefreshEvent {
    private int index;

    public OrderListRefreshEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
