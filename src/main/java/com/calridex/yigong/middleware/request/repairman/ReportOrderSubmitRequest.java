package com.calridex.yigong.middleware.request.repairman;

import java.util.List;

public class ReportOrderSubmitRequest {
    private String orderId;
    private String remark;
    private List<String> pictureNames;
    private List<GoodsLineInfo> goodsLines;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getPictureNames() {
        return pictureNames;
    }

    public void setPictureNames(List<String> pictureNames) {
        this.pictureNames = pictureNames;
    }

    public List<GoodsLineInfo> getGoodsLines() {
        return goodsLines;
    }

    public void setGoodsLines(List<GoodsLineInfo> goodsLines) {
        this.goodsLines = goodsLines;
    }

}
