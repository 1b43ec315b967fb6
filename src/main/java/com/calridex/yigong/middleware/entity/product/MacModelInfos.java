/*
 * Groups a list of MacModelInfo entries under one brand id string. The class stores both as given
 * and does not relate them to each other.
 */
package com.calridex.yigong.middleware.entity.product;

import java.util.List;

public class MacModelInfos {
    private String brandId;
    private List<MacModelInfo> models;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public List<MacModelInfo> getModels() {
        return models;
    }

    public void setModels(List<MacModelInfo> models) {
        this.models = models;
    }
}
