/*
 * Extends BaseListRequest with a search text, a workspace flag and a sort key for listing repairs;
 * none of them has a default, so each is null until set.
 */
package com.calridex.yigong.middleware.request.owner;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class RepairsListRequest extends BaseListRequest {


    /**
     * searchText : Test string
     * hasWorkspaceFlag : false
     * sort : CreateTimeDesc
     */

    private String searchText;
    private Boolean hasWorkspaceFlag;
    private String sort;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Returns the boxed Boolean, so callers get null rather than false when the flag was never
     * set.
     */
    public Boolean isHasWorkspaceFlag() {
        return hasWorkspaceFlag;
    }

    public void setHasWorkspaceFlag(Boolean hasWorkspaceFlag) {
        this.hasWorkspaceFlag = hasWorkspaceFlag;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
