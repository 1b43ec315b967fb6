/*
 * Adds a readFlag filter to BaseListRequest for message listing.
 */
package com.calridex.yigong.middleware.request.message;

import com.calridex.yigong.middleware.request.BaseListRequest;

public class MessageListRequest extends BaseListRequest {

    /**
     * readFlag : false
     */

    private Boolean readFlag;


    /**
     * Returns the boxed Boolean, so null means no read flag was set.
     */
    public Boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(Boolean readFlag) {
        this.readFlag = readFlag;
    }
}
