package com.calridex.yigong.middleware.type;

import android.text.TextUtils;

/**
 * Promotion types. getTypeName() is the server's promotionType value; the constant's name is that
 * value upper-cased (ProductDetailLayoutActivityAdapter does valueOf(type.toUpperCase())).
 */
public enum ActivityType {

    // 打折
    DISCOUNT("Discount", "折扣"),

    // 满赠
    FULLGIFT("FullGift", "满赠"),

    // 特价
    SPECIALOFFER("SpecialOffer", "特价");

    private String typeName;
    private String name;

    ActivityType(String typeName, String name) {
        this.typeName = typeName;
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return name;
    }

    /**
     * The label of a server promotionType value, or "" when unknown.
     */
    public static String getName(String typeName) {
        if (TextUtils.isEmpty(typeName)) {
            return "";
        }
        for (ActivityType a : ActivityType.values()) {
            if (a.typeName.equals(typeName)) {
                return a.name;
            }
        }
        return "";
    }
}
