package com.calridex.yigong.message.event;

/**
 * Posted by the notice list when an unread notice is tapped; position is the notice's index in
 * the adapter's data list.
 */
public class MarkReadEvent {

    private int position;

    public MarkReadEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
