/*
 * Holds a cart's settlement result: the delivery address, the product lines, the goods amount, a
 * coupon issue line id with its deduction, the payable amount, and the deductible coupon lines.
 * The fields are plain with accessors, and no method derives the payable amount from the others.
 */
package com.calridex.yigong.middleware.entity.cart;

import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.entity.me.CouponInfo;

import java.io.Serializable;
import java.util.List;

public class CartSettleResponse implements Serializable {
    private AddressInfo deliveryAddress;
    private List<CartProductInfo> items;
    private double goodsAmount;
    private String couponIssueLineId;
    /**
     * This amount is held as a String while the other amounts are doubles, so callers must parse
     * it before any arithmetic with goodsAmount or payableAmount.
     */
    private String couponDeductAmount;
    private double payableAmount;
    /**
     * This list of CouponInfo is kept apart from the single couponIssueLineId string above, and
     * nothing here checks that the id matches an entry.
     */
    private List<CouponInfo> deductibleCouponIssueLines;

    public AddressInfo getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(AddressInfo deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public List<CartProductInfo> getItems() {
        return items;
    }

    public void setItems(List<CartProductInfo> items) {
        this.items = items;
    }

    public List<CouponInfo> getDeductibleCouponIssueLines() {
        return deductibleCouponIssueLines;
    }

    public void setDeductibleCouponIssueLines(List<CouponInfo> deductibleCouponIssueLines) {
        this.deductibleCouponIssueLines = deductibleCouponIssueLines;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getCouponIssueLineId() {
        return couponIssueLineId;
    }

    public void setCouponIssueLineId(String couponIssueLineId) {
        this.couponIssueLineId = couponIssueLineId;
    }

    public String getCouponDeductAmount() {
        return couponDeductAmount;
    }

    public void setCouponDeductAmount(String couponDeductAmount) {
        this.couponDeductAmount = couponDeductAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }
}
