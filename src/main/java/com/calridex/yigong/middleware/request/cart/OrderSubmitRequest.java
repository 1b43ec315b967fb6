/*
 * Carries an order submission: the same delivery address id, coupon issue line id and
 * CartSettleGoods list as CartSettleRequest, plus a free-text remark. Unlike CartSettleRequest, it
 * does not implement Serializable.
 */
package com.calridex.yigong.middleware.request.cart;

import com.calridex.yigong.middleware.request.BaseRequest;

import java.util.List;

public class OrderSubmitRequest extends BaseRequest {


    /**
     * deliveryAddressId : 29d079hba9482c3ec19aawqaieb702hx
     * couponIssueLineId :
     * goods : [{"goodsType":"GoodsBranch","goodsBranchId":"15I032cohdodq2gbl24i22pgar2","promotionType":"MacSilk","promotionId":"","qty":"22"}]
     */

    private String deliveryAddressId = "";
    /**
     * Both ids default to "", so an unset coupon issue line id reads as an empty string rather
     * than null.
     */
    private String couponIssueLineId = "";
    private List<CartSettleGoods> goods;
    /**
     * The remark has no default, so it is null unless setRemark is called; the goods list is also
     * null until setGoods stores the caller's list.
     */
    private String remark;

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public String getCouponIssueLineId() {
        return couponIssueLineId;
    }

    public void setCouponIssueLineId(String couponIssueLineId) {
        this.couponIssueLineId = couponIssueLineId;
    }

    public List<CartSettleGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<CartSettleGoods> goods) {
        this.goods = goods;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
