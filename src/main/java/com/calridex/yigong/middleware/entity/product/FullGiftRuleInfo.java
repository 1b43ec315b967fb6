/*
 * Serializable record for one goods entry attached to a full-gift rule. It holds the goods type,
 * id and branch id, display data such as name, grid image URL, brand, spec and spliced alias, and
 * two integer quantities. It only stores and returns these values and does not check that the
 * quantities relate to each other or are positive.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;

public class FullGiftRuleInfo implements Serializable {
    /**
     * goodsType is free text, and this class enforces no set of allowed values.
     */
    private String goodsType;
    private String goodsId;
    private String goodsBranchId;
    private String goodsName;
    private String goodsGridImageUrl;
    /**
     * minBuyQty and qty are primitive ints, so an unset value reads as 0 rather than null. A
     * reader cannot tell "not provided" from a real zero.
     */
    private int minBuyQty;
    private int qty;
    /**
     * The models this goods applies to are kept as one String, not a list, so any splitting into
     * single models happens outside this class.
     */
    private String goodsApplyToModels;
    private String goodsBrand;
    private String goodsSpec;
    /**
     * All String fields start as null until their setters are called.
     */
    private String goodsSplicedAlias;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsBranchId() {
        return goodsBranchId;
    }

    public void setGoodsBranchId(String goodsBranchId) {
        this.goodsBranchId = goodsBranchId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsGridImageUrl() {
        return goodsGridImageUrl;
    }

    public void setGoodsGridImageUrl(String goodsGridImageUrl) {
        this.goodsGridImageUrl = goodsGridImageUrl;
    }

    public int getMinBuyQty() {
        return minBuyQty;
    }

    public void setMinBuyQty(int minBuyQty) {
        this.minBuyQty = minBuyQty;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getGoodsApplyToModels() {
        return goodsApplyToModels;
    }

    public void setGoodsApplyToModels(String goodsApplyToModels) {
        this.goodsApplyToModels = goodsApplyToModels;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getGoodsSplicedAlias() {
        return goodsSplicedAlias;
    }

    public void setGoodsSplicedAlias(String goodsSplicedAlias) {
        this.goodsSplicedAlias = goodsSplicedAlias;
    }
}
