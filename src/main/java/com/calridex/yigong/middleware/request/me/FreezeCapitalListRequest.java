/*
 * Has the same shape as BalanceListRequest: one fromType string on top of BaseListRequest for the
 * freeze capital list, which is null until set.
 */
package com.calridex.yigong.middleware.request.me;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class FreezeCapitalListRequest extends BaseListRequest {

    /**
     * fromType : CapitalRepair
     */

    private String fromType;

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }
}
