/*
 * Adds a typed list of OrderInfo items to BaseListResponse. The getter returns the stored list
 * itself, so changes made through it change this response.
 */
package com.calridex.yigong.middleware.entity.order;

import com.calridex.yigong.middleware.entity.BaseListResponse;
import java.util.List;

public class OrderListResponse extends BaseListResponse {
    private List<OrderInfo> items;

    public List<OrderInfo> getItems() {
        return items;
    }

    public void setItems(List<OrderInfo> items) {
        this.items = items;
    }

}
