/*
 * Values for saving an address: an id, a contact name and phone, a free-text location, four region
 * ids and a default flag. Every field is stored exactly as given to its setter, with no validation
 * here, so any checks on phone format or required fields must happen before the object is used.
 */
package com.calridex.yigong.middleware.request.account;

public class AddressSaveRequest {
    private String id;
    private String contact;
    private String phone;
    private String location;
    /**
     * Four region ids in order province, city, county, street, each set on its own; nothing here
     * checks that they form one chain.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private String streetId;
    /**
     * Primitive boolean: it cannot be null and stays false unless setDefaultFlag(true) is called.
     */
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getStreetId() {
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

}
