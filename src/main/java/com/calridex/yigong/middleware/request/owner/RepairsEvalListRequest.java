/*
 * Extends BaseListRequest with one artificerId string for listing repair evaluations; the id is
 * null until set.
 */
package com.calridex.yigong.middleware.request.owner;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class RepairsEvalListRequest extends BaseListRequest {

    private String artificerId;

    public String getArtificerId() {
        return artificerId;
    }

    public void setArtificerId(String artificerId) {
        this.artificerId = artificerId;
    }
}
