/*
 * Holds a typeName label and a MacModelInfo list. Because it does not implement Serializable, it
 * cannot go through Java serialization even though each MacModelInfo can.
 */
package com.calridex.yigong.middleware.entity.product;

import java.util.List;

/**
 * Client-side group of machinery models under one initial.
 */
public class MacModelTypeInfo {
    private String typeName;
    private List<MacModelInfo> dataList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<MacModelInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<MacModelInfo> dataList) {
        this.dataList = dataList;
    }

}
