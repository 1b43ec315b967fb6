/*
 * Collects the criteria for a filter option request: a category id, three lists of machinery
 * category, machinery brand and brand ids, a search text and a maintenance order id. It extends
 * neither BaseRequest nor BaseListRequest, and it is the only request here with a declared
 * constructor.
 */
package com.calridex.yigong.middleware.request.product;

import java.util.List;

public class FilterOptionRequest {

    private String categoryId;
    private List<String> machineryCategoryIds;
    private List<String> machineryBrandIds;
    private List<String> brandIds;
    private String searchText;
    private String maintenanceOrderId;

    /**
     * Sets only maintenanceOrderId, so every other field, lists included, stays null.
     */
    public FilterOptionRequest(String maintenanceOrderId){
        this.maintenanceOrderId = maintenanceOrderId;
    }

    /**
     * Keeps the no-argument form available, which Java drops once another constructor is declared;
     * all fields start null.
     */
    public FilterOptionRequest(){}

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getMachineryCategoryIds() {
        return machineryCategoryIds;
    }

    public void setMachineryCategoryIds(List<String> machineryCategoryIds) {
        this.machineryCategoryIds = machineryCategoryIds;
    }

    public List<String> getMachineryBrandIds() {
        return machineryBrandIds;
    }

    public void setMachineryBrandIds(List<String> machineryBrandIds) {
        this.machineryBrandIds = machineryBrandIds;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getMaintenanceOrderId() {
        return maintenanceOrderId;
    }

    public void setMaintenanceOrderId(String maintenanceOrderId) {
        this.maintenanceOrderId = maintenanceOrderId;
    }
}
