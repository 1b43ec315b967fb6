package com.calridex.yigong.middleware.entity.order;

import java.io.Serializable;
import java.util.List;

public class AfterSaleDetailResponse implements Serializable {
    private String id;
    private String code;
    private String state;
    private String type;
    private String reason;
    private String remark;
    private String createdDate;
    private String approvedDate;
    private String completedDate;
    private String approveRemark;
    private String goodsName;
    private String goodsGridImageUrl;
    private String goodsBrand;
    private String goodsSpec;
    private String goodsSplicedAlias;
    private String goodsApplyToModels;
    private double price;
    private double refundAmount;
    private int qty;
    private List<String> evilenceImageUrls;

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getCompletedDate() {
        return completedDate;
    }
    public String getApproveRemark() {
        return approveRemark;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getRefundAmount() {
        return refundAmount;
    }
    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public List<String> getEvilenceImageUrls() {
        return evilenceImageUrls;
    }
}
