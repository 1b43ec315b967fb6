package com.calridex.yigong.middleware.type;

/**
 * Promotion types. getTypeName() is the server's promotionType value; the constant's name is that
 * value upper-cased (ProductDetailLayoutActivityAdapter switches on these names).
 */
public enum ActivityType {

    // 打折
    DISCOUNT("Discount"),

    // 满赠
    FULLGIFT("FullGift"),

    // 特价
    SPECIALOFFER("SpecialOffer");

    private String typeName;

    ActivityType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
