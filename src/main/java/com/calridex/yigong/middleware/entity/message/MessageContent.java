/*
 * Pairs a content type with its body text; MessageInfo holds one of these as its content.
 */
package com.calridex.yigong.middleware.entity.message;

import java.io.Serializable;

public class MessageContent implements Serializable {
    private String type;
    private String body;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }
}
