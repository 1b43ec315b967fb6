/*
 * Holds shipping details for an order: companyName, invoiceNo, contact, phone and remark.
 */
package com.calridex.yigong.middleware.entity.order;

import java.io.Serializable;

public class LogisticsInfo implements Serializable {
    /**
     * Each field is a plain string with no format check; phone in particular is kept exactly as
     * given.
     */
    private String companyName;
    private String invoiceNo;
    private String contact;
    private String phone;
    private String remark;

    public String getCompanyName() {
        return companyName;
    }
    public String getInvoiceNo() {
        return invoiceNo;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
