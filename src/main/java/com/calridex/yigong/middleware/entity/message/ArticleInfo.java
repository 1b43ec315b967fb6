/*
 * Holds one article as flat strings: title, brief, content, display image URL, type, category id
 * and creation date, each passed through its accessors unchanged.
 */
package com.calridex.yigong.middleware.entity.message;

import java.io.Serializable;

public class ArticleInfo implements Serializable {
    private String id;
    private String title;
    private String brief;
    private String displayImageUrl;
    private String content;
    private String type;
    /**
     * Refers to its category by id string alone, with no object reference. Pairing it with the
     * ArticleCategoryInfo of the same id is left to the caller.
     */
    private String categoryId;
    /**
     * Stored as text with no parsing or format check, so whatever form the source supplies is kept
     * as given.
     */
    private String createdDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDisplayImageUrl() {
        return displayImageUrl;
    }
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

}
