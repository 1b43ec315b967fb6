package com.calridex.yigong.order.event;

/**
 * An evidence picture at position was tapped.
 */
public class ShowPicEvent {
    private int position;

    public ShowPicEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
