/*
 * Describes one payment channel with three strings and a selectFlag that defaults to false. The
 * class does nothing to keep only one channel selected, so a list of them can hold several with
 * the flag set.
 */
package com.calridex.yigong.middleware.entity.cart;

import java.io.Serializable;

/**
 * A payment channel offered for an order. selectFlag is client state.
 */
public class ChannelInfo implements Serializable {
    private String payChannel;
    private String code;
    private String name;
    private boolean selectFlag;

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }

}
