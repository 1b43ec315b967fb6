package com.calridex.yigong.middleware.type;

/**
 * Kinds of notice bodies (MessageContent.type); getType() is the server value.
 */
public enum MessageContentType {

    Text("Text");

    private String type;

    MessageContentType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
