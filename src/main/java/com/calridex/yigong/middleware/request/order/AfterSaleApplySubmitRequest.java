/*
 * Values of an after-sale application: fromOrderId, goodsBranchId and goodsType for the goods
 * concerned, a reason, a type, a quantity, a remark and a list of evidence image Strings.
 */
package com.calridex.yigong.middleware.request.order;

import java.util.List;

public class AfterSaleApplySubmitRequest {
    private String fromOrderId;
    private String goodsBranchId;
    private String goodsType;
    private String reason;
    private String type;
    /**
     * qty is a String, not an int, so numeric checks fall to the caller; here "2" and "two" are
     * both accepted.
     */
    private String qty;
    private String remark;
    /**
     * Holds the exact list passed to setEvidenceImages, so changing that list afterwards changes
     * this object too; null if never set.
     */
    private List<String> evidenceImages;

    public String getFromOrderId() {
        return fromOrderId;
    }

    public void setFromOrderId(String fromOrderId) {
        this.fromOrderId = fromOrderId;
    }

    public String getGoodsBranchId() {
        return goodsBranchId;
    }

    public void setGoodsBranchId(String goodsBranchId) {
        this.goodsBranchId = goodsBranchId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public void setEvidenceImages(List<String> evidenceImages) {
        this.evidenceImages = evidenceImages;
    }

}
