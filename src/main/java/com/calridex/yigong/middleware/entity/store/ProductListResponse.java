/*
 * List response of products: it adds an items list of ProductInfo to what BaseListResponse
 * carries.
 */
package com.calridex.yigong.middleware.entity.store;

import com.calridex.yigong.middleware.entity.BaseListResponse;
import com.calridex.yigong.middleware.entity.product.ProductInfo;
import java.util.List;

public class ProductListResponse extends BaseListResponse {
    /**
     * Null until set; setItems keeps the given list itself, not a copy.
     */
    private List<ProductInfo> items;

    public List<ProductInfo> getItems() {
        return items;
    }

    public void setItems(List<ProductInfo> items) {
        this.items = items;
    }

}
