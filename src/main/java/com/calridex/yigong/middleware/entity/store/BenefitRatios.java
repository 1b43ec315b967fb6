/*
 * Holds three double ratios that start at 0.0 until a setter runs. The class implements
 * Serializable, so instances can go through Java object serialization. The fields are capitalized
 * while their accessors use ordinary bean names.
 */
package com.calridex.yigong.middleware.entity.store;

import java.io.Serializable;

public class BenefitRatios implements Serializable {

    private double Substitute;
    private double Recommendation;
    private double Maintenance;

    public double getSubstitute() {
        return Substitute;
    }

    public void setSubstitute(double substitute) {
        Substitute = substitute;
    }

    public double getRecommendation() {
        return Recommendation;
    }

    public void setRecommendation(double recommendation) {
        Recommendation = recommendation;
    }

    public double getMaintenance() {
        return Maintenance;
    }

    public void setMaintenance(double maintenance) {
        Maintenance = maintenance;
    }
}
