/*
 * List response that adds a list of RepairsOrderInfo summaries to what BaseListResponse carries.
 * items stays null until setItems runs, and the getter returns the stored list itself.
 */
package com.calridex.yigong.middleware.entity.repairman;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

public class RepairsOrderListResponse extends BaseListResponse {
    private List<RepairsOrderInfo> items;

    public List<RepairsOrderInfo> getItems() {
        return items;
    }

    public void setItems(List<RepairsOrderInfo> items) {
        this.items = items;
    }
}
