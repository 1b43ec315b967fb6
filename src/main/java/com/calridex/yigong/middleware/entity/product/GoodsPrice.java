/*
 * Serializable pairing of a customer level, given by its name and id, with a price for that level.
 * It also holds two plain fields, selectIndex and requestFocusable, and has no logic of its own.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;

public class GoodsPrice implements Serializable {
    private String customerLevelName;
    private String customerLevelId;
    /**
     * The price is held as a double. When never set, price and selectIndex read as 0 and
     * requestFocusable reads as false, because all three are primitives.
     */
    private double price;
    private int selectIndex;
    private boolean requestFocusable;

    public String getCustomerLevelName() {
        return customerLevelName;
    }

    public void setCustomerLevelName(String customerLevelName) {
        this.customerLevelName = customerLevelName;
    }

    public String getCustomerLevelId() {
        return customerLevelId;
    }

    public void setCustomerLevelId(String customerLevelId) {
        this.customerLevelId = customerLevelId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public boolean isRequestFocusable() {
        return requestFocusable;
    }

    public void setRequestFocusable(boolean requestFocusable) {
        this.requestFocusable = requestFocusable;
    }
}
