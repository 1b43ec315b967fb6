/*
 * Holds a single type String, null until setType is called.
 */
package com.calridex.yigong.middleware.request.message;

public class ArticleCategoryRequest {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
