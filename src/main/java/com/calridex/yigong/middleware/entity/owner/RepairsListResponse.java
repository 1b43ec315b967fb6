/*
 * Extends BaseListResponse with an items list of RepairsInfo. The list is kept by reference
 * without copying and is null until setItems is called.
 */
package com.calridex.yigong.middleware.entity.owner;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

public class RepairsListResponse extends BaseListResponse {

    public List<RepairsInfo> getItems() {
        return items;
    }

    public void setItems(List<RepairsInfo> items) {
        this.items = items;
    }

    private List<RepairsInfo> items;
}
