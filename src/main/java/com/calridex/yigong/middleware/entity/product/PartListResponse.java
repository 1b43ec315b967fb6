/*
 * Wraps a single list of PartTypeInfo entries under dataList. Unlike the items-based list
 * responses, it does not extend BaseListResponse.
 */
package com.calridex.yigong.middleware.entity.product;

import java.util.List;

public class PartListResponse {

    private List<PartTypeInfo> dataList;

    public List<PartTypeInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<PartTypeInfo> dataList) {
        this.dataList = dataList;
    }
}
