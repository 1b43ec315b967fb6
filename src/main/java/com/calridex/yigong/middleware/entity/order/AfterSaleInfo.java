/*
 * Summarizes one after-sale request: its id, code, state and type; the affected goods' name, grid
 * image, brand, spec, alias and applicable models; a creation date; and a unit price with
 * quantity. State and type are free strings, and no allowed set of values is enforced here.
 * AfterSaleDetailResponse extends this class, so adding or renaming a field here changes both
 * classes.
 */
package com.calridex.yigong.middleware.entity.order;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding a field
 * here changes that value for this class and its subclass, and objects serialized before the
 * change then fail to deserialize.
 */
public class AfterSaleInfo implements Serializable {
    private String id;
    private String code;
    private String state;
    private String type;
    private String goodsName;
    private String goodsGridImageUrl;
    private String goodsBrand;
    private String goodsSpec;
    private String goodsSplicedAlias;
    private String goodsApplyToModels;
    private String createdDate;
    /**
     * Stored as a binary double, so totals such as price * qty can carry rounding: 0.1 * 3
     * evaluates to 0.30000000000000004.
     */
    private double price;
    /**
     * Defaults to 0 when never set.
     */
    private int qty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

}
