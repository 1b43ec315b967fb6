/*
 * Holds one balance record as received: amount as a double and createdDate, remark and fromType as
 * text. Dates stay strings, so sorting or formatting them is left to the caller.
 */
package com.calridex.yigong.middleware.entity.me;

import java.io.Serializable;

public class BalanceInfo implements Serializable {
    private double amount;
    private String createdDate;
    private String remark;
    private String fromType;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

}
