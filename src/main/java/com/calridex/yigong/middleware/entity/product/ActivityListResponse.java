/*
 * Adds a typed list of ProductInfo items to BaseListResponse, the same item type that
 * ProductListResponse uses. The getter returns the stored list itself, not a copy.
 */
package com.calridex.yigong.middleware.entity.product;

import com.calridex.yigong.middleware.entity.BaseListResponse;
import java.util.List;

public class ActivityListResponse extends BaseListResponse {
    private List<ProductInfo> items;

    public List<ProductInfo> getItems() {
        return items;
    }

    public void setItems(List<ProductInfo> items) {
        this.items = items;
    }

}
