/*
 * Carries an optional message type string.
 */
package com.calridex.yigong.middleware.event;

public class MessageRefreshEvent {

    /**
     * 消息类型
     */
    private String type;

    public MessageRefreshEvent(String type) {
        this.type = type;
    }

    /**
     * Leaves type null until setType is called.
     */
    public MessageRefreshEvent() {

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
