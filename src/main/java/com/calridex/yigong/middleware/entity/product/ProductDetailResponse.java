/*
 * Carries the full detail of one product. It holds identity and branch; descriptive text (name,
 * brand, spec, aliases, packing, unit, vendor, description); media URLs; applicable models both as
 * a string and as ApplyModelInfo entries; regular prices and stock; and a promotion block with its
 * own price, stock counts, dates, gift rules and remaining time. Prices are doubles and stock
 * counts are ints, so any of them left unset reads as 0.0 or 0 rather than as absent. The
 * promotion fields are independent: setting promotionId does not fill or clear any price, stock or
 * date.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;
import java.util.List;

public class ProductDetailResponse implements Serializable {
    private String id;
    private String branchId;
    private String type;
    private String name;
    private String brand;
    private String spec;
    private String splicedAlias;
    private String splicedPiece;
    private String packing;
    private String unit;
    private String vendor;
    private String vendorDescription;
    private String description;
    private String videoUrl;
    private String servicePhone;
    /**
     * applyToModels is a single string while applyToModelList holds structured entries. Nothing
     * keeps the two in step, so updating one leaves the other as it was.
     */
    private String applyToModels;
    private List<String> displayImageUrls;
    private List<ApplyModelInfo> applyToModelList;
    /**
     * The three prices are stored as given and never derived from one another here. A discount
     * such as originalPrice 100.0 against price 80.0 has to be computed by the caller, giving
     * 20.0.
     */
    private double price;
    private double originalPrice;
    private double promotionPrice;
    /**
     * Unset counts read as 0, which cannot be told apart from an actual stock of zero.
     */
    private int stock;
    private int promotionStock;
    private int promotionAvailableStock;
    /**
     * Defaults to false, so a product whose availability was never set reads as unavailable.
     */
    private boolean available;
    private String promotionId;
    private String promotionType;
    private String promotionName;
    private String promotionBadge;
    /**
     * Promotion dates are kept as text and never parsed, so whether a promotion is currently in
     * effect is not decided by this class.
     */
    private String promotionEffectFromDate;
    private String promotionEffectToDate;
    private List<FullGiftRuleInfo> fullGiftRules;
    /**
     * Stored as a long, so it holds values beyond int's limit of 2,147,483,647; its unit is not
     * fixed by this class.
     */
    private long remainingTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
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

    public String getSplicedPiece() {
        return splicedPiece;
    }
    public String getPacking() {
        return packing;
    }
    public String getUnit() {
        return unit;
    }
    public String getVendor() {
        return vendor;
    }
    public String getVendorDescription() {
        return vendorDescription;
    }
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
    public String getServicePhone() {
        return servicePhone;
    }
    public String getApplyToModels() {
        return applyToModels;
    }

    public void setApplyToModels(String applyToModels) {
        this.applyToModels = applyToModels;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this
     * response.
     */
    public List<String> getDisplayImageUrls() {
        return displayImageUrls;
    }
    public List<ApplyModelInfo> getApplyToModelList() {
        return applyToModelList;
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

    public double getPromotionPrice() {
        return promotionPrice;
    }
    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPromotionStock() {
        return promotionStock;
    }
    public int getPromotionAvailableStock() {
        return promotionAvailableStock;
    }

    public void setPromotionAvailableStock(int promotionAvailableStock) {
        this.promotionAvailableStock = promotionAvailableStock;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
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

    public String getPromotionName() {
        return promotionName;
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

    public List<FullGiftRuleInfo> getFullGiftRules() {
        return fullGiftRules;
    }
    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

}
