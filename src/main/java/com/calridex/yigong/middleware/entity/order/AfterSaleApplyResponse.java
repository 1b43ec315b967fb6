/*
 * Mutable holder describing one goods item: its spec, identifiers, descriptive text, grid image
 * URL, aliases, unit price and available quantity. Each field is read and written only through its
 * own getter and setter. There is no validation, conversion or cross-field logic, so every value
 * stays exactly as last set. Unset fields keep Java defaults: null for the strings and the list,
 * 0.0 for price and 0 for availableQty.
 */
package com.calridex.yigong.middleware.entity.order;

import java.util.List;

public class AfterSaleApplyResponse {
    private String goodsSpec;
    private String goodsId;
    private String goodsType;
    private String goodsName;
    private String goodsGridImageUrl;
    private String goodsBrand;
    private String goodsVendor;
    private String goodsApplyToModels;
    private String goodsBranchId;
    /**
     * The setter and getter pass the same list reference in and out without copying. A caller that
     * later adds to or clears its own list therefore also changes what getGoodsAliases returns.
     */
    private List<String> goodsAliases;
    private String goodsSplicedAlias;
    /**
     * Stored as a binary double, so a decimal price such as 0.1 is held only approximately.
     */
    private double price;
    /**
     * Zero is both the default and a legitimate quantity, so an unset value cannot be told apart
     * from a real quantity of 0.
     */
    private int availableQty;

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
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

    public String getGoodsVendor() {
        return goodsVendor;
    }

    public void setGoodsVendor(String goodsVendor) {
        this.goodsVendor = goodsVendor;
    }

    public String getGoodsApplyToModels() {
        return goodsApplyToModels;
    }

    public void setGoodsApplyToModels(String goodsApplyToModels) {
        this.goodsApplyToModels = goodsApplyToModels;
    }

    public String getGoodsBranchId() {
        return goodsBranchId;
    }

    public void setGoodsBranchId(String goodsBranchId) {
        this.goodsBranchId = goodsBranchId;
    }

    public List<String> getGoodsAliases() {
        return goodsAliases;
    }

    public void setGoodsAliases(List<String> goodsAliases) {
        this.goodsAliases = goodsAliases;
    }

    public String getGoodsSplicedAlias() {
        return goodsSplicedAlias;
    }

    public void setGoodsSplicedAlias(String goodsSplicedAlias) {
        this.goodsSplicedAlias = goodsSplicedAlias;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getAvailableQty() {
        return availableQty;
    }

    public void setAvailableQty(int availableQty) {
        this.availableQty = availableQty;
    }
}
