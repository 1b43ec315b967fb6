/*
 * Adds a sale-price list to the inherited goods request; the setter keeps the caller's own list,
 * so later edits to it show through.
 */
package com.calridex.yigong.middleware.request.store;

import java.util.List;

/**
 * 修改商品价格
 */
public class StoreGoodsUpdatePriceRequest extends StoreGoodsRequest {

    /**
     * 售价
     */
    private List<ProductPrice> salePrices;

    public List<ProductPrice> getSalePrices() {
        return salePrices;
    }

    public void setSalePrices(List<ProductPrice> salePrices) {
        this.salePrices = salePrices;
    }
}
