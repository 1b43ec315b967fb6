/*
 * One line of goods: a goodsId and an int quantity, which is 0 until setQty is called.
 */
package com.calridex.yigong.middleware.request.store;

public class ReplenishGoodsInfo {
    private String goodsId;
    private int qty;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

}
