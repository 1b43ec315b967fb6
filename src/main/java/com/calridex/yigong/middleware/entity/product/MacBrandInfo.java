/*
 * Describes a machinery brand: id, name, logo URL, the first pinyin letter of its name, its
 * MacModelInfo list and a checked flag.
 */
package com.calridex.yigong.middleware.entity.product;

import java.io.Serializable;
import java.util.List;

public class MacBrandInfo implements Serializable {
    private String id;
    private String name;
    private String logoUrl;
    /**
     * Nothing here checks that this letter matches the name, so grouping by initial relies on
     * whatever value was set.
     */
    private String firstPinyinLetter;
    /**
     * The list and each model's brandId are set independently, and nothing here compares them with
     * this brand's id.
     */
    private List<MacModelInfo> models;
    private boolean checkFlag;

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

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getFirstPinyinLetter() {
        return firstPinyinLetter;
    }

    public void setFirstPinyinLetter(String firstPinyinLetter) {
        this.firstPinyinLetter = firstPinyinLetter;
    }

    public List<MacModelInfo> getModels() {
        return models;
    }

    public void setModels(List<MacModelInfo> models) {
        this.models = models;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }

}
