/*
 * Article list request: inherits page and size from BaseListRequest, starting at page 1 with 10
 * per page, and adds type and categoryId filters.
 */
package com.calridex.yigong.middleware.request.message;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class ArticleListRequest extends BaseListRequest {
    private String type;
    private String categoryId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

}
