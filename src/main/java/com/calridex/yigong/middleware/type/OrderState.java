/*
 * Maps order state codes received as strings to display labels, with a static lookup that returns
 * the fallback 未知 for null, empty or unknown codes.
 */
package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

public enum OrderState {

    // 待付款
    WAITING("Waiting", "待付款"),

    // 待发货
    PAID("Paid", "待发货"),

    // 已取消
    CANCELLED("Cancelled", "已取消"),

    //待收货
    SHIPPED("Shipped", "待收货"),

    // 已收货
    RECEIVED("Received", "已收货"),

    // 已关闭
    CLOSED("Closed", "已关闭"),

    // 已完成
    COMPLETED("Completed", "已完成"),

    // 待发货
    OUTBOUND("Outbound", "待发货"),

    // 待补货
    OUTBOUNDFAILED("OutboundFailed", "待补货"),

    // 已结算
    SETTLED("Settled", "已结算");

    private String state;
    private String name;

    OrderState(String state , String name){
        this.state = state;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Scans values() in declaration order and returns on the first exact code match; PAID and
     * OUTBOUND carry the same label, so "Paid" and "Outbound" display identically though they stay
     * distinct codes, and OUTBOUNDFAILED matches only "OutboundFailed" exactly.
     */
    public static String getName(String state) {
        if(TextUtils.isEmpty(state)){
            return "未知";
        }
        for (OrderState a: OrderState.values()) {
            if(a.getState().equals(state)){
                return a.getName();
            }
        }
        return "未知";
    }
}
