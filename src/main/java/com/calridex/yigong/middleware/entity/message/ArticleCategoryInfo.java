/*
 * Carries an article category as an id and a display name.
 */
package com.calridex.yigong.middleware.entity.message;

import java.io.Serializable;

public class ArticleCategoryInfo implements Serializable {
    private String id;
    private String name;

    public ArticleCategoryInfo() {
    }

    /**
     * Leaves id null, so an instance built this way has only a name until setId is called.
     */
    public ArticleCategoryInfo(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
