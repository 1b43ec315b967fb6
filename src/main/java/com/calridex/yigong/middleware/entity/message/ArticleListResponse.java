/*
 * Adds a list of ArticleInfo entries to BaseListResponse; the list is null until setItems stores
 * the caller's list, returned without copying.
 */
package com.calridex.yigong.middleware.entity.message;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

/**
 * 文章列表
 */
public class ArticleListResponse extends BaseListResponse {

    private List<ArticleInfo> items;

    public List<ArticleInfo> getItems() {
        return items;
    }

    public void setItems(List<ArticleInfo> items) {
        this.items = items;
    }
}
