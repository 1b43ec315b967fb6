/*
 * A cart list response that adds the cart lines, a delete flag and a total amount to the shared
 * list response fields.
 */
package com.calridex.yigong.middleware.entity.cart;

import com.calridex.yigong.middleware.entity.BaseListResponse;

import java.util.List;

public class CartListResponse extends BaseListResponse{
    /**
     * This stays null until it is set, so callers cannot assume an empty list.
     */
    private List<CartInfo> items;
    private boolean deleteFlag;
    /**
     * The field is a primitive double, so it reads 0.0 until set.
     */
    private double totalAmount;

    public List<CartInfo> getItems() {
        return items;
    }

    public void setItems(List<CartInfo> items) {
        this.items = items;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
