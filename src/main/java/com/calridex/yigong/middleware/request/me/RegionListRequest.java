/*
 * Holds a single leafType string, null until set, unlike the home package's list-carrying
 * RegionListRequest.
 */
package com.calridex.yigong.middleware.request.me;

public class RegionListRequest {

    private String leafType;

    public String getLeafType() {
        return leafType;
    }

    public void setLeafType(String leafType) {
        this.leafType = leafType;
    }
}
