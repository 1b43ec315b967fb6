/*
 * Holds a typeName label and a PartInfo list, and does not implement Serializable, unlike PartInfo
 * itself.
 */
package com.calridex.yigong.middleware.entity.product;

import java.util.List;

/**
 * Client-side group of part brands under one initial.
 */
public class PartTypeInfo {
    private String typeName;
    /**
     * The getter returns this stored list, so edits made through it change this group.
     */
    private List<PartInfo> dataList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<PartInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<PartInfo> dataList) {
        this.dataList = dataList;
    }

}
