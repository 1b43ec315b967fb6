package com.calridex.yigong.middleware.entity.home;

import java.io.Serializable;

public class HomeResponse implements Serializable {
    private double balance;
    private double pendingIncome;
    private int orderCount;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getPendingIncome() {
        return pendingIncome;
    }

    public void setPendingIncome(double pendingIncome) {
        this.pendingIncome = pendingIncome;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

}
