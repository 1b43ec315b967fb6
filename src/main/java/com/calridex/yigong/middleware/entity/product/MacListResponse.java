/*
 * List response that adds a list of MacInfo items to whatever BaseListResponse carries. items
 * stays null until setItems is called.
 */
package com.calridex.yigong.middleware.entity.product;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

public class MacListResponse extends BaseListResponse {
    private List<MacInfo> items;

    public List<MacInfo> getItems() {
        return items;
    }

    public void setItems(List<MacInfo> items) {
        this.items = items;
    }
}
