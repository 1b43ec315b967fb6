/*
 * Describes one product line in a cart settlement: goods identity and display details, promotion
 * tags, two price pairs, a quantity, an after-sale flag and an optional full-gift rule. Every
 * member is a plain field with a getter and setter. None of them computes or checks a value, so
 * totals and discounts come from elsewhere.
 */
package com.calridex.yigong.middleware.entity.cart;

import com.calridex.yigong.middleware.entity.product.FullGiftRuleInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The class implements Serializable, so the full-gift object and the alias list it holds must be
 * serializable too, or writing an instance with Java serialization fails.
 */
public class CartProductInfo implements Serializable {
    private String goodsId;
    private String goodsType;
    private String goodsName;
    private String goodsGridImageUrl;
    private String goodsBrand;
    private String goodsVendor;
    private String goodsApplyToModels;
    private String goodsBranchId;
    /**
     * Aliases are kept both as this list and, in the next field, as one spliced string. Nothing
     * here keeps the two in step, so updating one leaves the other as it was.
     */
    private List<String> goodsAliases;
    private String goodsSplicedAlias;
    private String promotionId;
    private String promotionType;
    private String promotionBadge;
    /**
     * The goods price pair sits beside the separate price and original price fields below. No code
     * links the two pairs, so setting one pair leaves the other unchanged.
     */
    private double goodsPrice;
    private double goodsOriginalPrice;
    private String goodsSpec;
    /**
     * The field is a primitive int, so a line that was never set reports a quantity of zero.
     */
    private int qty;
    private double price;
    private double originalPrice;
    private boolean postSaleAvailableFlag;
    /**
     * This is null when no gift rule was set, so callers check it before use.
     */
    private FullGiftRuleInfo fullGift;

    /**
     * Returns the stored price as is, with no quantity, promotion or rounding applied.
     */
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

    public boolean isPostSaleAvailableFlag() {
        return postSaleAvailableFlag;
    }

    public void setPostSaleAvailableFlag(boolean postSaleAvailableFlag) {
        this.postSaleAvailableFlag = postSaleAvailableFlag;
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

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getGoodsAliases.
     */
    public void setGoodsAliases(List<String> goodsAliases) {
        this.goodsAliases = goodsAliases;
    }

    public String getGoodsSplicedAlias() {
        return goodsSplicedAlias;
    }

    public void setGoodsSplicedAlias(String goodsSplicedAlias) {
        this.goodsSplicedAlias = goodsSplicedAlias;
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

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public int getQty() {
        return qty;
    }

    /**
     * Accepts any int, including zero or negative values, since no range is enforced here.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    public FullGiftRuleInfo getFullGift() {
        return fullGift;
    }

    public void setFullGift(FullGiftRuleInfo fullGift) {
        this.fullGift = fullGift;
    }
}
