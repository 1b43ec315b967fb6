/*
 * Wraps a list of RegionInfo entries in a single dataList field; setDataList stores the given list
 * reference, and dataList is null until then.
 */
package com.calridex.yigong.middleware.request.home;

import com.calridex.yigong.middleware.entity.me.RegionInfo;

import java.util.List;

public class RegionListRequest {
    private List<RegionInfo> dataList;

    public List<RegionInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<RegionInfo> dataList) {
        this.dataList = dataList;
    }
}
