/*
 * A serializable response that holds an existence flag and a user type string, read and written
 * through plain accessors.
 */
package com.calridex.yigong.middleware.entity.account;

import java.io.Serializable;

public class WxBindResponse implements Serializable {
    /**
     * The field is a primitive, so it reads false until set and is never null.
     */
    private boolean existedFlag;
    private String userType;

    public boolean isExistedFlag() {
        return existedFlag;
    }

    public void setExistedFlag(boolean existedFlag) {
        this.existedFlag = existedFlag;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
