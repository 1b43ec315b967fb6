/*
 * Maps after-sale reason codes to display labels: each constant pairs a code with a label, and the
 * static getName(String) scans values() in declaration order for the first constant whose code
 * equals the argument, returning its label or the fallback 未知.
 */
package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

public enum AfterSaleReason {
    /// 下错订单
    WRONGORDER("WrongOrder", "下错订单"),
    /// 产品不符
    NOTMATCHPRODUCT("NotMatchProduct", "产品不符"),
    /// 暂无库存
    OUTOFSTOCK("OutOfStock", "暂无库存"),
    /// 配送错误
    DELIVERYERROR("DeliveryError", "配送错误"),
    /// 其它
    OTHER("Other", "其它");

    private String reason;
    private String name;

    AfterSaleReason(String reason , String name ){
        this.reason = reason;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Matching is case-sensitive, so "WrongOrder" returns that constant's label while "wrongorder"
     * falls through to the fallback, as do null and empty input.
     */
    public static String getName(String reason) {
        if(TextUtils.isEmpty(reason)){
            return "未知";
        }
        for (AfterSaleReason a: AfterSaleReason.values()) {
            if(a.getReason().equals(reason)){
                return a.getName();
            }
        }
        return "未知";
    }
}
