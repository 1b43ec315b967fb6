/*
 * Response container with three machinery filter lists: categories as TypeInfo, brands as
 * MacBrandInfo and models as MacModelInfo. Unlike FilterOptionsResponse it has no part-brand list.
 * The three lists are independent of each other and are null until set.
 */
package com.calridex.yigong.middleware.entity.product;

import java.util.List;

public class MacFilterOptionsResponse {
    /**
     * The getters hand back the stored list reference, so a caller's changes to a returned list
     * show up in this object.
     */
    private List<TypeInfo> machineryCategoryOptions;
    private List<MacBrandInfo> machineryBrandOptions;
    private List<MacModelInfo> machineryModelOptions;

    public List<TypeInfo> getMachineryCategoryOptions() {
        return machineryCategoryOptions;
    }

    public void setMachineryCategoryOptions(List<TypeInfo> machineryCategoryOptions) {
        this.machineryCategoryOptions = machineryCategoryOptions;
    }

    public List<MacBrandInfo> getMachineryBrandOptions() {
        return machineryBrandOptions;
    }

    public void setMachineryBrandOptions(List<MacBrandInfo> machineryBrandOptions) {
        this.machineryBrandOptions = machineryBrandOptions;
    }

    public List<MacModelInfo> getMachineryModelOptions() {
        return machineryModelOptions;
    }

    public void setMachineryModelOptions(List<MacModelInfo> machineryModelOptions) {
        this.machineryModelOptions = machineryModelOptions;
    }
}
