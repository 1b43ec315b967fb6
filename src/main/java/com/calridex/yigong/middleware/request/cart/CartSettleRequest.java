/*
 * Gathers the inputs for settling a cart: a delivery address id, an optional coupon issue line id
 * and the list of CartSettleGoods lines being settled. OrderSubmitRequest repeats these three
 * fields and adds a remark.
 */
package com.calridex.yigong.middleware.request.cart;

import com.calridex.yigong.middleware.request.BaseRequest;

import java.io.Serializable;
import java.util.List;

public class CartSettleRequest extends BaseRequest implements Serializable {

    private String deliveryAddressId = "";
    private String couponIssueLineId = "";
    /**
     * There is no default, so goods stays null until setGoods is called; the setter keeps the
     * caller's list itself, so later changes to that list show through.
     */
    private List<CartSettleGoods> goods;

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
}
