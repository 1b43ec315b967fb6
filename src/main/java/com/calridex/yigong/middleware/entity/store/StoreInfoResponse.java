/*
 * Serializable description of one store in a single object: who it is (id, name, brief, state),
 * how to reach it (contact, cellphone, telephone, and an address as a ResidenceInfo), and its
 * account side (collecting account type, balance, usable coupon count, whether a pay password is
 * set, benefit ratios). Setters store values as given without checks, so any reference field may
 * be null.
 */
package com.calridex.yigong.middleware.entity.store;

import com.calridex.yigong.middleware.entity.me.ResidenceInfo;
import java.io.Serializable;

public class StoreInfoResponse implements Serializable {
    private String id;
    private String name;
    private String contact;
    private String cellphone;
    private String telephone;
    private String brief;
    private String state;
    private String collectingAccountType;
    /**
     * balance and usableCouponCount are Strings, not numbers, so code that computes with them must
     * parse them first and handle null or text that does not parse.
     */
    private String balance;
    private String usableCouponCount;
    /**
     * Primitive boolean, false when never set, so an unset value reads the same as a store without
     * a pay password.
     */
    private boolean payPasswordSetFlag;
    /**
     * Null until setAddress is called.
     */
    private ResidenceInfo address;
    /**
     * No method of this class assigns it, so it holds whatever deserialization or reflection put
     * there, or null.
     */
    private BenefitRatios benefitRatios;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCollectingAccountType() {
        return collectingAccountType;
    }

    public void setCollectingAccountType(String collectingAccountType) {
        this.collectingAccountType = collectingAccountType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUsableCouponCount() {
        return usableCouponCount;
    }

    public void setUsableCouponCount(String usableCouponCount) {
        this.usableCouponCount = usableCouponCount;
    }

    public boolean isPayPasswordSetFlag() {
        return payPasswordSetFlag;
    }

    public void setPayPasswordSetFlag(boolean payPasswordSetFlag) {
        this.payPasswordSetFlag = payPasswordSetFlag;
    }

    public ResidenceInfo getAddress() {
        return address;
    }

    public void setAddress(ResidenceInfo address) {
        this.address = address;
    }

    public BenefitRatios getBenefitRatios() {
        return benefitRatios;
    }
}
