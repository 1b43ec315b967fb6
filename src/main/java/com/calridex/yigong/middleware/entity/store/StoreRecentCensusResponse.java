/*
 * Mutable data holder for a store's recent figures: four money amounts kept as double and four
 * counts kept as int, with plain getters and setters and no logic of its own. Any field not set
 * reads as 0 or 0.0, so a missing figure looks the same as a real zero. Unlike BenefitRatios it
 * does not implement Serializable. Because the amounts are binary floating point, sums can pick up
 * rounding noise (0.1 + 0.2 gives 0.30000000000000004), so callers showing money should round.
 */
package com.calridex.yigong.middleware.entity.store;

public class StoreRecentCensusResponse {
    private double pendingIncome;//待收入益
    private double salesAmount;//销售额
    private double purchaseCost;//采购成本
    private double income;//收入
    /**
     * The counts are int, so each tops out at 2,147,483,647.
     */
    private int waitingForShippingOrderCount;//待发货数
    private int buyerCount;//客户数
    private int paidOrderCount;//订单数
    private int consumerCount;//消费人数

    public double getPendingIncome() {
        return pendingIncome;
    }

    public void setPendingIncome(double pendingIncome) {
        this.pendingIncome = pendingIncome;
    }

    public double getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(double salesAmount) {
        this.salesAmount = salesAmount;
    }

    public double getPurchaseCost() {
        return purchaseCost;
    }

    public void setPurchaseCost(double purchaseCost) {
        this.purchaseCost = purchaseCost;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getWaitingForShippingOrderCount() {
        return waitingForShippingOrderCount;
    }

    public void setWaitingForShippingOrderCount(int waitingForShippingOrderCount) {
        this.waitingForShippingOrderCount = waitingForShippingOrderCount;
    }

    public int getBuyerCount() {
        return buyerCount;
    }

    public void setBuyerCount(int buyerCount) {
        this.buyerCount = buyerCount;
    }

    public int getPaidOrderCount() {
        return paidOrderCount;
    }

    public void setPaidOrderCount(int paidOrderCount) {
        this.paidOrderCount = paidOrderCount;
    }

    public int getConsumerCount() {
        return consumerCount;
    }

    public void setConsumerCount(int consumerCount) {
        this.consumerCount = consumerCount;
    }
}
