/*
 * Labels repair-order states, where each constant's own name doubles as the state code.
 */
package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

public enum RepairOrderState {
    Waiting("待接单"),
    Cancelled("已撤销"),
    Accepted("已接单"),
    Waived("已放弃"),
    Diagnosed("待付款"),
    Paid("待发货"),
    Received("待完成"),
    Completed("已评价"),
    PendingCancel("待确认"),
    Shipped("待收货");
    private String name;

    RepairOrderState(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The argument is a state code compared with name(), not a label: "Diagnosed" returns that
     * constant's label, while null, empty or unmatched input returns 未知.
     */
    public static String getName(String name) {
        if(TextUtils.isEmpty(name)){
            return "未知";
        }
        for (RepairOrderState a: RepairOrderState.values()) {
            if(a.name().equals(name)){
                return a.getName();
            }
        }
        return "未知";
    }
}
