/*
 * Extends BaseListResponse with a typed items list of AfterSaleInfo. The list reference is stored
 * and returned as is, and it is null until set.
 */
package com.calridex.yigong.middleware.entity.order;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

public class AfterSaleListResponse extends BaseListResponse {
    public List<AfterSaleInfo> getItems() {
        return items;
    }

    public void setItems(List<AfterSaleInfo> items) {
        this.items = items;
    }

    private List<AfterSaleInfo> items;
}
