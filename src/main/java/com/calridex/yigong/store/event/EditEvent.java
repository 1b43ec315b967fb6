package com.calridex.yigong.store.event;

import com.calridex.yigong.middleware.entity.product.ProductInfo;

/**
 * 编辑价格: posted by StoreProductAdapter for a tapped row; type is the tab (adapter state) it came
 * from, so only the fragment of that type acts on it.
 */
public class EditEvent {

    private ProductInfo productInfo;
    private int type;

    public EditEvent(ProductInfo productInfo, int type) {
        this.productInfo = productInfo;
        this.type = type;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public int getType() {
        return type;
    }
}
