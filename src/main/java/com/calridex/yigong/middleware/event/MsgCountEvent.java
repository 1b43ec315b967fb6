/*
 * Event carrying a message count as an int, set at construction and changeable with setCount.
 */
package com.calridex.yigong.middleware.event;

public class MsgCountEvent {
    private int count;

    public MsgCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
