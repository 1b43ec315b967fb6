/*
 * Maps user certification state codes to display labels via a static lookup over the constants.
 */
package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

public enum UserType {

    /// 未认证
    NEW("New", "未认证"),

    /// 认证中
    WAITING("Waiting", "认证中"),

    /// 认证不通过
    REJECTED("Rejected", "认证不通过"),

    /// 已认证
    PASSED("Passed", "已认证"),

    /// 已禁用
    DISABLED("Disabled", "已禁用"),

    /// 已冻结
    FROZEN("Frozen", "已冻结");

    private String state;
    private String name;

    UserType(String state, String name) {
        this.state = state;
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The argument is compared with each constant's state code, not its label: "Passed" yields
     * PASSED's label, while passing a label itself yields 未知, as does null or empty input.
     */
    public static String getName(String name) {
        if(TextUtils.isEmpty(name)){
            return "未知";
        }
        for (UserType a: UserType.values()) {
            if(a.getState().equals(name)){
                return a.getName();
            }
        }
        return "未知";
    }
}
