/*
 * Holds one goods line of a request: goods type and ID, quantity, and promotion type and ID, each
 * read and written through plain accessors with no checks. It implements Serializable, so standard
 * Java serialization can write it; every field is a String or an int, which both serialize.
 */
package com.calridex.yigong.middleware.request.repairman;

import java.io.Serializable;

/**
 * 商品行项目
 */
public class GoodsLineInfo implements Serializable {

    /**
     * 商品类型
     */
    private String goodsType;

    /**
     * 商品id
     */
    private String goodsBranchId;

    /**
     * 商品数量
     */
    private int qty;

    /**
     * 促销类型
     */
    private String promotionType;

    /**
     * 促销活动id
     */
    private String promotionId;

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

    /**
     * qty is a primitive int, so a line that was never set reads as 0 rather than null, and
     * negative values are accepted as they are.
     */
    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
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
}
