/*
 * Event carrying one ProductInfo passed to the constructor; it keeps that same instance, so
 * changes made to the product after posting show through getProductInfo.
 */
package com.calridex.yigong.middleware.event;

import com.calridex.yigong.middleware.entity.product.ProductInfo;

public class AddProductEvent {
    private ProductInfo productInfo;

    public AddProductEvent(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

}
