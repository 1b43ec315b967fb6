/*
 * Pairs a sale price with a customer level; both are kept as strings, so the amount is never
 * parsed or checked as a number here.
 */
package com.calridex.yigong.middleware.request.store;

public class ProductPrice {

    /**
     * 价格
     */
    private String amount;

    /**
     *  客户级别
     */
    private String customerLevelId;

    public String getCustomerLevelId() {
        return customerLevelId;
    }

    public void setCustomerLevelId(String customerLevelId) {
        this.customerLevelId = customerLevelId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
