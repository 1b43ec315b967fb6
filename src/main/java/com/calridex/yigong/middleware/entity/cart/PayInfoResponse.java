/*
 * Carries what is needed to pay one order: its code, the payable amount as a double and the
 * channels to choose from. payChannels stays null when the answer has none, since nothing here
 * sets a default.
 */
package com.calridex.yigong.middleware.entity.cart;

import java.io.Serializable;
import java.util.List;

public class PayInfoResponse implements Serializable {
    private String orderCode;
    private double payableAmount;
    private List<ChannelInfo> payChannels;

    public String getOrderCode() {
        return orderCode;
    }
    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public List<ChannelInfo> getPayChannels() {
        return payChannels;
    }
}
