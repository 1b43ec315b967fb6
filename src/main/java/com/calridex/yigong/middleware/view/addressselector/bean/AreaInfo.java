/*
 * Serializable id, name and parentId of one area, with an empty constructor and one that sets all
 * three at once.
 */
package com.calridex.yigong.middleware.view.addressselector.bean;

import java.io.Serializable;

/**
 * One level of an address picked in AddressSelector (province, city, county or street).
 */
public class AreaInfo implements Serializable {
    private String id;
    private String name;
    private String parentId;

    public AreaInfo() {
    }

    public AreaInfo(String id, String name, String parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Returns the name, so anything that prints the object shows it; a null name gives an empty
     * string rather than the text "null".
     */
    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
