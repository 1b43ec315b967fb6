/*
 * Extends BaseListRequest with a promotion type and a search text for listing activities; both are
 * null until set.
 */
package com.calridex.yigong.middleware.request.product;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class ActivityListRequest extends BaseListRequest {

    /**
     * promotionType : Fission
     * searchText : Test string
     */
    private String promotionType;
    /**
     * The two fields are independent, so either can stay null while the other is set.
     */
    private String searchText;

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
