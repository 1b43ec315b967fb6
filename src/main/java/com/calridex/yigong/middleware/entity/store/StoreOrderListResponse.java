/*
 * List response of store orders: adds an items list of OrderInfo to the fields inherited from
 * BaseListResponse.
 */
package com.calridex.yigong.middleware.entity.store;

import com.calridex.yigong.middleware.entity.BaseListResponse;
import com.calridex.yigong.middleware.entity.order.OrderInfo;
import java.util.List;

public class StoreOrderListResponse extends BaseListResponse {
    /**
     * Holds the list reference given to setItems; null until then.
     */
    private List<OrderInfo> items;

    public List<OrderInfo> getItems() {
        return items;
    }

    public void setItems(List<OrderInfo> items) {
        this.items = items;
    }

}
