/*
 * Holds one product as it appears in lists. It carries ids for the product, its goods and its
 * branch; type, name, spec, alias, brand, applicable models, grid image and state; promotion
 * fields; prices and stock; an optional quantity; availability and recommendation flags; and a
 * list of GoodsPrice sale prices. ProductListResponse and ActivityListResponse both carry lists of
 * these. Its fields overlap ProductDetailResponse, but nothing here converts between the two.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable {
    /**
     * id and goodsId are separate strings and nothing here relates them, so code comparing
     * products must pick the one it means.
     */
    private String id;
    private String goodsId;
    private String branchId;
    private String type;
    private String name;
    private String spec;
    private String splicedAlias;
    private String brand;
    private String applyToModels;
    private String gridImageUrl;
    /**
     * A free string; no allowed values are enforced here.
     */
    private String state;
    private String promotionId;
    private String promotionType;
    private String promotionBadge;
    /**
     * Promotion dates stay unparsed text, so no check of whether the promotion is current happens
     * here.
     */
    private String promotionEffectFromDate;
    private String promotionEffectToDate;
    /**
     * Summing or comparing these doubles can expose binary rounding: 0.1 + 0.2 evaluates to
     * 0.30000000000000004.
     */
    private double price;
    private double originalPrice;
    private int stock;
    private int promotionAvailableStock;
    /**
     * A boxed Integer, unlike stock, so it starts null and can mark an unset quantity apart from
     * zero. Unboxing a null, as in int n = getQty(), throws NullPointerException.
     */
    private Integer qty;
    /**
     * Both flags default to false, so a product read without them appears unavailable and not
     * recommended.
     */
    private boolean available;
    private boolean recommendFlag;
    /**
     * Null until setSalePrices is called. The setter keeps the caller's list instance, so later
     * changes to that list show through this object.
     */
    private List<GoodsPrice> salePrices;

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

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSplicedAlias() {
        return splicedAlias;
    }

    public void setSplicedAlias(String splicedAlias) {
        this.splicedAlias = splicedAlias;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getApplyToModels() {
        return applyToModels;
    }

    public void setApplyToModels(String applyToModels) {
        this.applyToModels = applyToModels;
    }

    public String getGridImageUrl() {
        return gridImageUrl;
    }
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getPromotionEffectFromDate() {
        return promotionEffectFromDate;
    }

    public void setPromotionEffectFromDate(String promotionEffectFromDate) {
        this.promotionEffectFromDate = promotionEffectFromDate;
    }

    public String getPromotionEffectToDate() {
        return promotionEffectToDate;
    }

    public void setPromotionEffectToDate(String promotionEffectToDate) {
        this.promotionEffectToDate = promotionEffectToDate;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPromotionAvailableStock() {
        return promotionAvailableStock;
    }

    public void setPromotionAvailableStock(int promotionAvailableStock) {
        this.promotionAvailableStock = promotionAvailableStock;
    }

    public Integer getQty() {
        return qty;
    }

    /**
     * Accepts null, which returns qty to its unset state.
     */
    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(boolean recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public List<GoodsPrice> getSalePrices() {
        return salePrices;
    }

    public void setSalePrices(List<GoodsPrice> salePrices) {
        this.salePrices = salePrices;
    }

}
