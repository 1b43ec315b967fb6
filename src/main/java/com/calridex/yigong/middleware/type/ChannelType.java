/*
 * Names payment channels and turns a channel identifier into its display label.
 */
package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

/**
 * 订单渠道
 */
public enum ChannelType {

    Balance("余额"),

    AlipayApp("支付宝"),


    WxpayApp("微信"),


    Unionpay("银联"),


    Khpay("银联"),


    AllinPay("通联");

    private String typeName;

    ChannelType(String typeName){
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Compares against the constant's own name(), not typeName, so "AlipayApp" returns its label;
     * Unionpay and Khpay share one label, so a label alone does not identify a channel.
     */
    public static String getName(String typeName) {
        if(TextUtils.isEmpty(typeName)){
            return "未知";
        }
        for (ChannelType a: ChannelType.values()) {
            if(a.name().equals(typeName)){
                return a.getTypeName();
            }
        }
        return "未知";
    }
}
