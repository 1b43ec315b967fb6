/*
 * Extends BaseListRequest with a groupState string for order listing, which is null until
 * setGroupState is called.
 */
package com.calridex.yigong.middleware.request.order;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class OrderListRequest extends BaseListRequest {

    /**
     * groupState : Fulfillment
     */
    private String groupState;

    public String getGroupState() {
        return groupState;
    }

    public void setGroupState(String groupState) {
        this.groupState = groupState;
    }

}
