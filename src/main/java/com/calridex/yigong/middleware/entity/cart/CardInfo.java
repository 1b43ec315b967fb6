/*
 * Describes one bound bank card as received, plus selectFalg, which the client sets to mark the
 * card picked in a list. accNo and plantBankName have no setters, so code in this class can only
 * read them.
 */
package com.calridex.yigong.middleware.entity.cart;

import java.io.Serializable;

/**
 * A bank card bound for Khpay payments. selectFalg (sic) is client state.
 */
public class CardInfo implements Serializable {
    private String openId;
    private String bankType;
    private String accNo;
    private String plantBankName;
    private String telephone;
    /**
     * false for each new instance and not transient, so Java serialization keeps it.
     */
    private boolean selectFalg;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getAccNo() {
        return accNo;
    }
    public String getPlantBankName() {
        return plantBankName;
    }
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean isSelectFalg() {
        return selectFalg;
    }

    public void setSelectFalg(boolean selectFalg) {
        this.selectFalg = selectFalg;
    }

}
