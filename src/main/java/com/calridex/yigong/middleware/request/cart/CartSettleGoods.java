/*
 * Describes one goods line, with goods type and branch, an optional promotion type and id, and a
 * quantity; CartSettleRequest and OrderSubmitRequest both hold lists of these lines. Every string
 * defaults to "" and qty defaults to 1, so a fresh instance returns "" rather than null until a
 * setter changes it.
 */
package com.calridex.yigong.middleware.request.cart;

import java.io.Serializable;

public class CartSettleGoods implements Serializable {

    private String goodsType = "";
    private String goodsBranchId = "";
    private String promotionType = "";
    private String promotionId = "";
    /**
     * Quantity defaults to 1, and no bound is enforced, so zero or negative values pass through as
     * set.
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

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }
}
