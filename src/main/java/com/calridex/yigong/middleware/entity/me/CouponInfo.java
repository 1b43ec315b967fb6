/*
 * Holds one coupon: id, name, a validity window as two date strings, a state string and two
 * amounts. Nothing here checks that effectFromDate comes before effectToDate, or compares an order
 * total with minConsumptionAmount; callers must do that.
 */
package com.calridex.yigong.middleware.entity.me;

import java.io.Serializable;

public class CouponInfo implements Serializable {
    private String id;
    private String name;
    private String effectFromDate;
    private String effectToDate;
    private String state;
    /**
     * denomination and minConsumptionAmount are doubles that read 0.0 when absent.
     */
    private double denomination;
    private double minConsumptionAmount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEffectFromDate() {
        return effectFromDate;
    }

    public void setEffectFromDate(String effectFromDate) {
        this.effectFromDate = effectFromDate;
    }

    public String getEffectToDate() {
        return effectToDate;
    }

    public void setEffectToDate(String effectToDate) {
        this.effectToDate = effectToDate;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public double getDenomination() {
        return denomination;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public double getMinConsumptionAmount() {
        return minConsumptionAmount;
    }

    public void setMinConsumptionAmount(double minConsumptionAmount) {
        this.minConsumptionAmount = minConsumptionAmount;
    }

}
