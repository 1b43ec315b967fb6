package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

/**
 * Notice kinds (MessageInfo.type); the constant names are the server values.
 */
public enum MessageType {

    System("系统消息"),

    Sale("门店消息"),

    Transaction("交易消息");

    private String typeName;

    MessageType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * The label of a server type value, or "未知" when unknown.
     */
    public static String getName(String type) {
        if (TextUtils.isEmpty(type)) {
            return "未知";
        }
        for (MessageType a : MessageType.values()) {
            if (a.name().equals(type)) {
                return a.getTypeName();
            }
        }
        return "未知";
    }
}
