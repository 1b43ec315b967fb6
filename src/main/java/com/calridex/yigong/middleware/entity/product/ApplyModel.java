/*
 * Plain holder pairing one brand name with a text of model names. It takes both values through its
 * constructor and has no logic of its own.
 */
package com.calridex.yigong.middleware.entity.product;

public class ApplyModel {
    private String brandName;
    private String modelNames;

    /**
     * Both arguments are stored exactly as given, with no check for null or empty text, and either
     * can be replaced later through its setter.
     */
    public ApplyModel(String brandName, String modelNames) {
        this.brandName = brandName;
        this.modelNames = modelNames;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModelNames() {
        return modelNames;
    }

    public void setModelNames(String modelNames) {
        this.modelNames = modelNames;
    }
}
