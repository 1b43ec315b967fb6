/*
 * Adds a list of FreezeCapitalInfo entries to BaseListResponse through one getter and setter pair.
 */
package com.calridex.yigong.middleware.entity.me;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

/**
 * 获取我的冻结资金列表
 *
 */
public class FreezeCapitalListResponse extends BaseListResponse {

    /**
     * Starts null; setItems keeps the caller's list itself without copying, so later changes to it
     * show through getItems.
     */
    private List<FreezeCapitalInfo> items;

    public List<FreezeCapitalInfo> getItems() {
        return items;
    }

    public void setItems(List<FreezeCapitalInfo> items) {
        this.items = items;
    }
}
