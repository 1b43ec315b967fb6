/*
 * Wraps one ProductTypeInfo in a mutable holder that the constructor sets and the accessors read
 * or replace, with no null check.
 */
package com.calridex.yigong.product.event;

import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;

public class ProductTypeSelectEvent {
    private ProductTypeInfo typeInfo;

    public ProductTypeSelectEvent(ProductTypeInfo typeInfo) {
        this.typeInfo = typeInfo;
    }

    public ProductTypeInfo getTypeInfo() {
        return typeInfo;
    }

    public void setTypeInfo(ProductTypeInfo typeInfo) {
        this.typeInfo = typeInfo;
    }
}
