/*
 * Adds a list of AddressInfo entries to what BaseListResponse carries, exposed through one getter
 * and setter pair.
 */
package com.calridex.yigong.middleware.entity.me;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

/**
 * 获取地址列表
 *
 */
public class AddressListResponse extends BaseListResponse {

    /**
     * Unlike the sibling list responses, the list is named dataList rather than items; it stays
     * null until the setter stores the caller's list.
     */
    private List<AddressInfo> dataList;

    public List<AddressInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<AddressInfo> dataList) {
        this.dataList = dataList;
    }
}
