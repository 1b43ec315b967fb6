/*
 * Store product list request: page and size from BaseListRequest, page 1 and size 10 by default,
 * plus a groupState filter and a searchText.
 */
package com.calridex.yigong.middleware.request.store;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class StoreProductListRequest extends BaseListRequest {
    private String groupState;
    /**
     * Null when not set; nothing here trims or checks it.
     */
    private String searchText;

    public String getGroupState() {
        return groupState;
    }

    public void setGroupState(String groupState) {
        this.groupState = groupState;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

}
