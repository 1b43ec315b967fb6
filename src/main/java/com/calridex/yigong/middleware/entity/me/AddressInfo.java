/*
 * Adds an id, a contact name, a phone number and a default flag to the fields inherited from
 * ResidenceInfo. defaultFlag is a plain boolean, false unless set, and nothing here keeps only one
 * address marked default.
 */
package com.calridex.yigong.middleware.entity.me;

/**
 * A delivery address.
 */
public class AddressInfo extends ResidenceInfo {
    private String id;
    private String contact;
    private String phone;
    private boolean defaultFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
