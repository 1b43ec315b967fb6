/*
 * Holds a ProductInfo together with a boolean searchFlag as one mutable object; the constructor
 * sets both, and each has a plain getter and setter with no null checks.
 */
package com.calridex.yigong.product.event;

import com.calridex.yigong.middleware.entity.product.ProductInfo;

public class BuyEvent {
    private ProductInfo productInfo;
    private boolean searchFlag;

    public BuyEvent(ProductInfo productInfo, boolean searchFlag) {
        this.productInfo = productInfo;
        this.searchFlag = searchFlag;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public boolean isSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(boolean searchFlag) {
        this.searchFlag = searchFlag;
    }
}
