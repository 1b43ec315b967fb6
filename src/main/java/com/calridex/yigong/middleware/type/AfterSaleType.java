/*
 * Holds the single after-sale type, RETURN, and resolves a type code to its display label, falling
 * back to 未知.
 */
package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

public enum AfterSaleType {
    /// 退货退款
    RETURN("RETURN", "退货退款");

    private String type;
    private String name;

    AfterSaleType(String type, String name) {
        this.type = type;
        this.name = name;
    }
    /**
     * Only the exact string "RETURN" yields a label; null, empty, lowercase or any other code
     * gives the fallback.
     */
    public static String getName(String type) {
        if(TextUtils.isEmpty(type)){
            return "未知";
        }
        for (AfterSaleType a: AfterSaleType.values()) {
            if(a.getType().equals(type)){
                return a.getName();
            }
        }
        return "未知";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
