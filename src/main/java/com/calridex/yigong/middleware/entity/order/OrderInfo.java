/*
 * Serializable summary of one order: identifiers, state and type, logistics, product lines,
 * amounts, seller, buyer phone, substitute flag, remaining payment time and goods quantity. Apart
 * from buyerPhone, its field names all match fields of OrderDetailResponse. Each field is exposed
 * by a plain getter and setter, with no logic linking one field to another. Unset fields stay
 * null, 0 or false.
 */
package com.calridex.yigong.middleware.entity.order;

import com.calridex.yigong.middleware.entity.cart.CartProductInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field. The LogisticsInfo, SellerInfo and
 * CartProductInfo objects reached from an instance must therefore be serializable too, or writing
 * fails with NotSerializableException.
 */
public class OrderInfo implements Serializable {
    private String id;
    private String code;
    private String state;
    private String type;
    private LogisticsInfo logisticsInformation;
    private List<CartProductInfo> lines;
    private double goodsAmount;
    /**
     * Kept as a String here, while OrderDetailResponse uses a double under the same name. Moving
     * the value between the two needs an explicit parse or format step, for example
     * Double.parseDouble("5.00") giving 5.0.
     */
    private String couponDeductAmount;
    private double payableAmount;
    private SellerInfo seller;
    /**
     * Only the buyer's phone is carried here, in place of the full buyer object that
     * OrderDetailResponse holds.
     */
    private String buyerPhone;
    private boolean substituteFlag;
    private int remainingPaymentTime;
    private int goodsQty;

    public LogisticsInfo getLogisticsInformation() {
        return logisticsInformation;
    }

    public void setLogisticsInformation(LogisticsInfo logisticsInformation) {
        this.logisticsInformation = logisticsInformation;
    }

    public int getGoodsQty() {
        return goodsQty;
    }

    public void setGoodsQty(int goodsQty) {
        this.goodsQty = goodsQty;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getCouponDeductAmount() {
        return couponDeductAmount;
    }

    public void setCouponDeductAmount(String couponDeductAmount) {
        this.couponDeductAmount = couponDeductAmount;
    }

    public int getRemainingPaymentTime() {
        return remainingPaymentTime;
    }

    public void setRemainingPaymentTime(int remainingPaymentTime) {
        this.remainingPaymentTime = remainingPaymentTime;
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

    public boolean isSubstituteFlag() {
        return substituteFlag;
    }

    public void setSubstituteFlag(boolean substituteFlag) {
        this.substituteFlag = substituteFlag;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }
}
