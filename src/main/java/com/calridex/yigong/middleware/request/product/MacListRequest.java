/*
 * Extends BaseListRequest with list criteria: three id lists (machineryCategoryIds,
 * machineryBrandIds, machineryModelIds), a brand id list, a search text, a maintenance order id
 * and a recommend flag. All fields start null, and each list setter keeps the caller's list object
 * rather than a copy.
 */
package com.calridex.yigong.middleware.request.product;

import com.calridex.yigong.middleware.request.BaseListRequest;

import java.util.List;

public class MacListRequest extends BaseListRequest {


    /**
     * machineryCategoryIds : ["Test string"]
     * machineryBrandIds : ["Test string"]
     * machineryModelIds : ["Test string"]
     * brandIds : ["string"]
     * searchText : Test string
     * maintenanceOrderId :
     * recommendFlag : false
     */

    private List<String> machineryCategoryIds;
    private List<String> machineryBrandIds;
    private List<String> machineryModelIds;
    private List<String> brandIds;
    private String searchText;
    /**
     * Unlike FilterOptionRequest, this class has no constructor that takes the maintenance order
     * id, so the value is set only through setMaintenanceOrderId.
     */
    private String maintenanceOrderId;
    /**
     * The flag is boxed so it can be absent, and two getters read it in different ways.
     */
    private Boolean recommendFlag;

    public String getMaintenanceOrderId() {
        return maintenanceOrderId;
    }

    public void setMaintenanceOrderId(String maintenanceOrderId) {
        this.maintenanceOrderId = maintenanceOrderId;
    }

    /**
     * Returns the boxed value as stored, null included.
     */
    public Boolean getRecommendFlag() {
        return recommendFlag;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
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

    public List<String> getMachineryModelIds() {
        return machineryModelIds;
    }

    public void setMachineryModelIds(List<String> machineryModelIds) {
        this.machineryModelIds = machineryModelIds;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

    /**
     * Unboxes recommendFlag, so calling this before setRecommendFlag has stored a non-null value
     * throws NullPointerException; use getRecommendFlag where the flag may be unset.
     */
    public boolean isRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(Boolean recommendFlag) {
        this.recommendFlag = recommendFlag;
    }
}
