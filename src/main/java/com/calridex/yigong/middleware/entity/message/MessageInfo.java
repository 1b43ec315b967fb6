/*
 * Describes one message: id, type, creation date, link, a nested MessageContent and a read flag.
 */
package com.calridex.yigong.middleware.entity.message;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private String id;
    private String type;
    private String createdDate;
    private String link;
    /**
     * Null until setContent is called, so getContent().getBody() throws NullPointerException on an
     * instance whose content was never set.
     */
    private MessageContent content;
    /**
     * A primitive boolean, so it starts false and can never be null: a message whose read state
     * was never set reads as unread.
     */
    private boolean readFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

}
