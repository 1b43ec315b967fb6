/*
 * Extends BaseListRequest with the criteria for listing products: a category id, the id lists
 * machineryCategoryIds, machineryBrandIds, machineryModeIds and brandIds, a search text, a
 * maintenance order id and a recommend flag. It matches MacListRequest field for field, except for
 * the added categoryId and the list named machineryModeIds. All fields start null, and the setters
 * keep caller-supplied lists as given.
 */
package com.calridex.yigong.middleware.request.product;

import com.calridex.yigong.middleware.request.BaseListRequest;

import java.util.List;

public class ProductListRequest extends BaseListRequest {

    /**
     * categoryId : 231sypvhbfhj0jz2ba1oh0rmsjh
     * machineryCategoryIds : ["f8qhxasgodq863rilozv6ko7205"]
     * machineryBrandIds : ["Test string"]
     * machineryModeIds : ["Test string"]
     * brandIds : ["string"]
     * searchText : Test string
     * recommendFlag : true
     */

    private String categoryId;
    private List<String> machineryCategoryIds;
    private List<String> machineryBrandIds;
    private List<String> machineryModeIds;
    private List<String> brandIds;
    private String searchText;
    /**
     * There is no default here, unlike ProductDetailRequest's empty-string goods fields, so it
     * reads null until setMaintenanceOrderId is called.
     */
    private String maintenanceOrderId;
    /**
     * A boxed Boolean, so an unset flag stays null; getRecommendFlag returns it as it is.
     */
    private Boolean recommendFlag;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getMaintenanceOrderId() {
        return maintenanceOrderId;
    }

    public void setMaintenanceOrderId(String maintenanceOrderId) {
        this.maintenanceOrderId = maintenanceOrderId;
    }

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

    public List<String> getMachineryModeIds() {
        return machineryModeIds;
    }

    public void setMachineryModeIds(List<String> machineryModeIds) {
        this.machineryModeIds = machineryModeIds;
    }

    public List<String> getBrandIds() {
        return brandIds;
    }

    public void setBrandIds(List<String> brandIds) {
        this.brandIds = brandIds;
    }

    /**
     * Unboxes the flag, so it throws NullPointerException while recommendFlag is null;
     * getRecommendFlag is the null-tolerant reader.
     */
    public boolean isRecommendFlag() {
        return recommendFlag;
    }

    public void setRecommendFlag(Boolean recommendFlag) {
        this.recommendFlag = recommendFlag;
    }
}
