/*
 * Four region ids, province, city, county and street, matching the region fields of
 * AddressSaveRequest but without its contact fields.
 */
package com.calridex.yigong.middleware.request.home;

public class UpdateLocationRequest {
    /**
     * Each id is set on its own; nothing here checks that a city belongs to the province given.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    private String streetId;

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

}
