package com.calridex.yigong.common.entity;

import java.io.Serializable;

/**
 * The user carried in the login token's subject (JSON). userType: "Artificer" (technician),
 * "Member" (owner), "Store" (store staff).
 */
public class UserInfo implements Serializable {

    private String userType;

    public String getUserType() {
        return userType;
    }
}
