/*
 * Carries the keys for a product detail lookup: a maintenance order id, a goods id, a goods branch
 * id, and a promotion type and id.
 */
package com.calridex.yigong.middleware.request.product;

import com.calridex.yigong.middleware.request.BaseRequest;

public class ProductDetailRequest extends BaseRequest {

    /**
     * maintenanceOrderId : f8qhxasgodq863rilozv6ko7205
     * goodsId :
     * goodsBranchId : 15I032cohdodq2gbl24i22pgar2
     * promotionType : Fission
     * promotionId :
     */

    private String maintenanceOrderId;
    /**
     * These four fields default to "", while maintenanceOrderId has no default, so an unset goods
     * or promotion field reads as "" but an unset maintenanceOrderId reads as null.
     */
    private String goodsId = "";
    private String goodsBranchId = "";
    private String promotionType = "";
    private String promotionId = "";

    public String getMaintenanceOrderId() {
        return maintenanceOrderId;
    }

    public void setMaintenanceOrderId(String maintenanceOrderId) {
        this.maintenanceOrderId = maintenanceOrderId;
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

    public String getPromotionType() {
        return promotionType;
    }

    /**
     * Stored as given, and no check ties promotionType to promotionId, so either may be set alone.
     */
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
