/*
 * Describes one cart addition by goods type, branch id and quantity, with empty-string defaults so
 * unset ids read as "" rather than null.
 */
package com.calridex.yigong.middleware.request.cart;

public class AddCartRequest {


    private String goodsType = "";
    private String goodsBranchId = "";
    /**
     * Defaults to 1, so a request that never calls setQty still asks for one unit; setQty stores
     * any int without checks.
     */
    private int qty = 1;


    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }


    public String getGoodsBranchId() {
        return goodsBranchId;
    }

    public void setGoodsBranchId(String goodsBranchId) {
        this.goodsBranchId = goodsBranchId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
