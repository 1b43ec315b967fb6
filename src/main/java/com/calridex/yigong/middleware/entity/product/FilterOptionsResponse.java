/*
 * Response container holding four separate option lists: brands as PartInfo entries, machinery
 * categories as TypeInfo, machinery brands as MacBrandInfo and machinery models as MacModelInfo.
 * Each list is set and read on its own, and this code does not link one list to another.
 */
package com.calridex.yigong.middleware.entity.product;

import java.util.List;

public class FilterOptionsResponse {
    /**
     * Brands here are typed as PartInfo, not MacBrandInfo, so they stay apart from machineryBrands
     * below. Every list is null until its setter runs, and the getters return the stored reference
     * itself.
     */
    private List<PartInfo> brands;
    private List<TypeInfo> machineryCategories;
    private List<MacBrandInfo> machineryBrands;
    private List<MacModelInfo> machineryModels;


    public List<PartInfo> getBrands() {
        return brands;
    }

    public void setBrands(List<PartInfo> brands) {
        this.brands = brands;
    }

    public List<TypeInfo> getMachineryCategories() {
        return machineryCategories;
    }

    public void setMachineryCategories(List<TypeInfo> machineryCategories) {
        this.machineryCategories = machineryCategories;
    }

    public List<MacBrandInfo> getMachineryBrands() {
        return machineryBrands;
    }

    public void setMachineryBrands(List<MacBrandInfo> machineryBrands) {
        this.machineryBrands = machineryBrands;
    }

    public List<MacModelInfo> getMachineryModels() {
        return machineryModels;
    }

    public void setMachineryModels(List<MacModelInfo> machineryModels) {
        this.machineryModels = machineryModels;
    }

}
