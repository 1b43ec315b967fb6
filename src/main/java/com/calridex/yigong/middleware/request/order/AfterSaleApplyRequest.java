/*
 * Identifies what an after-sale application concerns: the source order id, plus the goods type and
 * branch id within that order. All three are plain strings with no defaults, so unset ones read as
 * null, unlike the cart requests that default to empty strings.
 */
package com.calridex.yigong.middleware.request.order;

import com.calridex.yigong.middleware.request.BaseRequest;

public class AfterSaleApplyRequest extends BaseRequest {

    private String fromOrderId;
    private String goodsType;
    private String goodsBranchId;

    public String getFromOrderId() {
        return fromOrderId;
    }

    public void setFromOrderId(String fromOrderId) {
        this.fromOrderId = fromOrderId;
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
}
