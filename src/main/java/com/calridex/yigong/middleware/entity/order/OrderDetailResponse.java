/*
 * Mutable holder for one order's full detail: state and type codes, identifiers, delivery address,
 * product lines, three money amounts, seller and shipper, payment channel, logistics, a series of
 * lifecycle dates, buyer, substitute flag, remaining payment time, remark and goods quantity.
 * Every member is a plain getter or setter over one field, with no validation or derived values.
 * Nothing here ties payableAmount to the other amounts or keeps goodsQty in step with lines;
 * whatever fills the object decides those relations. Object fields default to null, numbers to 0
 * and the flag to false.
 */
package com.calridex.yigong.middleware.entity.order;

import com.calridex.yigong.middleware.entity.cart.CartProductInfo;
import com.calridex.yigong.middleware.entity.me.AddressInfo;
import com.calridex.yigong.middleware.entity.store.BuyerInfo;

import java.util.List;

public class OrderDetailResponse {
    /**
     * State and type are free strings; no enum or check limits their values in this class.
     */
    private String state;
    private String type;
    private String id;
    private String code;
    private AddressInfo deliveryAddress;
    /**
     * Lines reuse CartProductInfo. The list reference is kept and returned without a copy, so
     * later changes to the caller's list show through getLines.
     */
    private List<CartProductInfo> lines;
    /**
     * The three amounts are independent doubles. For example, setting goodsAmount to 100.0 and
     * couponDeductAmount to 10.0 does not make payableAmount 90.0 unless a caller sets it to that.
     */
    private double goodsAmount;
    private double couponDeductAmount;
    private double payableAmount;
    /**
     * Seller and shipper share the SellerInfo type but are separate fields. Setting one leaves the
     * other untouched, and they may refer to the same object or to different ones.
     */
    private SellerInfo seller;
    private SellerInfo shipper;
    private String payChannel;
    private String payChannelName;
    private LogisticsInfo logisticsInformation;
    /**
     * Lifecycle dates are kept as strings with no parsing, so each holds whatever format its
     * setter received; a date that is never set stays null.
     */
    private String createDate;
    private String paidDate;
    private String shippedDate;
    private String receivedDate;
    private String cancelledDate;
    private String closedDate;
    private String settledDate;
    private BuyerInfo buyer;
    private boolean substituteFlag;
    /**
     * A plain int with no unit attached in this class; 0 is both the default and a possible real
     * value.
     */
    private int remainingPaymentTime;
    private String remark;
    /**
     * Independent of lines: nothing here recomputes it from the line list, so the two can disagree
     * if set separately.
     */
    private int goodsQty;

    public SellerInfo getShipper() {
        return shipper;
    }
    public void setShipper(SellerInfo shipper) {
        this.shipper = shipper;
    }

    public int getRemainingPaymentTime() {
        return remainingPaymentTime;
    }

    public void setRemainingPaymentTime(int remainingPaymentTime) {
        this.remainingPaymentTime = remainingPaymentTime;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    public void setPayChannelName(String payChannelName) {
        this.payChannelName = payChannelName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getGoodsQty() {
        return goodsQty;
    }

    public void setGoodsQty(int goodsQty) {
        this.goodsQty = goodsQty;
    }

    public AddressInfo getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(AddressInfo deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public LogisticsInfo getLogisticsInformation() {
        return logisticsInformation;
    }

    public void setLogisticsInformation(LogisticsInfo logisticsInformation) {
        this.logisticsInformation = logisticsInformation;
    }

    public List<CartProductInfo> getLines() {
        return lines;
    }

    public void setLines(List<CartProductInfo> lines) {
        this.lines = lines;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public double getCouponDeductAmount() {
        return couponDeductAmount;
    }

    public void setCouponDeductAmount(double couponDeductAmount) {
        this.couponDeductAmount = couponDeductAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public SellerInfo getSeller() {
        return seller;
    }

    public void setSeller(SellerInfo seller) {
        this.seller = seller;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public String getShippedDate() {
        return shippedDate;
    }

    public void setShippedDate(String shippedDate) {
        this.shippedDate = shippedDate;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getCancelledDate() {
        return cancelledDate;
    }

    public void setCancelledDate(String cancelledDate) {
        this.cancelledDate = cancelledDate;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public BuyerInfo getBuyer() {
        return buyer;
    }

    public void setBuyer(BuyerInfo buyer) {
        this.buyer = buyer;
    }

    public boolean isSubstituteFlag() {
        return substituteFlag;
    }

    public void setSubstituteFlag(boolean substituteFlag) {
        this.substituteFlag = substituteFlag;
    }

    public String getSettledDate() {
        return settledDate;
    }

    public void setSettledDate(String settledDate) {
        this.settledDate = settledDate;
    }
}
