/*
 * Names one model a product applies to, by brand and model name. ProductDetailResponse holds a
 * list of these alongside its plain applyToModels string.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;

public class ApplyModelInfo implements Serializable {
    private String brand;
    private String name;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
