/*
 * Translates after-sale state codes such as "Passed" into display labels by a linear scan of the
 * constants, returning 未知 when the code is null, empty or unmatched.
 */
package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

public enum AfterSaleState {
    WAITING("Waiting", "申请中"),
    REJECTED("Rejected", "申请不通过"),
    PASSED("Passed", "退款中"),
    CLOSED("Closed", "申请关闭"),
    COMPLETED("Completed", "退款成功"),
    CANCELLED("Cancelled", "已撤销");

    private String state;
    private String name;

    AfterSaleState(String state, String name) {
        this.state = state;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    AfterSaleState(String state) {
        this.state = state;
    }
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Matching uses equals on the stored code, so it is case-sensitive, and because setState
     * changes the shared constant, later lookups compare against whatever code was last set.
     */
    public static String getName(String state) {
        if(TextUtils.isEmpty(state)){
            return "未知";
        }
        for (AfterSaleState p: AfterSaleState.values()) {
            if(p.getState().equals(state)){
                return p.getName();
            }
        }
        return "未知";
    }
}
