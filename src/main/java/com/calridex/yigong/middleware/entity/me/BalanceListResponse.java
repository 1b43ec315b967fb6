/*
 * Adds a list of BalanceInfo entries to BaseListResponse through one getter and setter pair.
 */
package com.calridex.yigong.middleware.entity.me;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

public class BalanceListResponse extends BaseListResponse {

    /**
     * Starts null; setItems keeps the caller's list, and getItems returns that same reference.
     */
    private List<BalanceInfo> items;

    public List<BalanceInfo> getItems() {
        return items;
    }

    public void setItems(List<BalanceInfo> items) {
        this.items = items;
    }
}
