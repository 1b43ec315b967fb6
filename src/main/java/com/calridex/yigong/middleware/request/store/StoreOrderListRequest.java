/*
 * Extends the paged list request with an order-state filter and a substitute-shipping flag.
 */
package com.calridex.yigong.middleware.request.store;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class StoreOrderListRequest extends BaseListRequest {

    /**
     * 订单状态
     */
    private String groupState;

    /**
     * 是否代发货
     */
    private Boolean substituteFlag;

    public String getGroupState() {
        return groupState;
    }

    public void setGroupState(String groupState) {
        this.groupState = groupState;
    }

    /**
     * The flag is a Boolean rather than a boolean, so it can stay null, which is distinct from
     * false.
     */
    public Boolean getSubstituteFlag() {
        return substituteFlag;
    }

    public void setSubstituteFlag(Boolean substituteFlag) {
        this.substituteFlag = substituteFlag;
    }
}
