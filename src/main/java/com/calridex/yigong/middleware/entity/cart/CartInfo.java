/*
 * Holds one cart line: the goods' identity and display text, promotion data, prices, quantities
 * and two flags. Prices and amount are doubles, and qty, stock and orderQty are ints, all 0 when
 * absent; both flags default to false. Every field has a getter and a setter except orderQty,
 * which can only be read.
 */
package com.calridex.yigong.middleware.entity.cart;

import java.io.Serializable;

/**
 * A line of the shopping cart (also a line of the store's stock-out check list).
 */
public class CartInfo implements Serializable {
    /**
     * id and goodsId are separate fields, and this class does not relate the two.
     */
    private String id;
    private String goodsId;
    private String goodsType;
    private String goodsBranchId;
    private String goodsName;
    private String goodsGridImageUrl;
    private String goodsBrand;
    private String goodsSpec;
    private String goodsSplicedAlias;
    private String goodsApplyToModels;
    private String promotionId;
    private String promotionType;
    private String promotionBadge;
    /**
     * Stored as double, so sums over several lines carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004, and totals need rounding before they are shown.
     */
    private double goodsPrice;
    private double goodsOriginalPrice;
    /**
     * amount is stored as set, not computed here from goodsPrice and qty, so nothing keeps those
     * values in step.
     */
    private double amount;
    /**
     * qty, stock and orderQty are independent ints; no method here checks qty against stock or
     * against orderQty.
     */
    private int qty;
    private int stock;
    private int orderQty;
    /**
     * available and checkFlag are independent; setting one never changes the other.
     */
    private boolean available;
    private boolean checkFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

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

    public String getGoodsApplyToModels() {
        return goodsApplyToModels;
    }

    public void setGoodsApplyToModels(String goodsApplyToModels) {
        this.goodsApplyToModels = goodsApplyToModels;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getPromotionBadge() {
        return promotionBadge;
    }

    public void setPromotionBadge(String promotionBadge) {
        this.promotionBadge = promotionBadge;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(double goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getOrderQty() {
        return orderQty;
    }
    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

}
