/*
 * Extends BaseListRequest with one groupState string for coupon listing, which stays null until
 * setGroupState is called.
 */
package com.calridex.yigong.middleware.request.me;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class CouponListRequest extends BaseListRequest {

    private String groupState;

    public String getGroupState() {
        return groupState;
    }

    public void setGroupState(String groupState) {
        this.groupState = groupState;
    }
}
