/*
 * Holds a typeName label and a MacBrandInfo list. Because it does not implement Serializable, it
 * cannot pass through Java serialization even though its items can.
 */
package com.calridex.yigong.middleware.entity.product;

import java.util.List;

/**
 * Client-side group of machinery brands under one initial.
 */
public class MacBrandTypeInfo {
    private String typeName;
    private List<MacBrandInfo> dataList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<MacBrandInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<MacBrandInfo> dataList) {
        this.dataList = dataList;
    }

}
