/*
 * Names a region by text rather than by ids: four Strings for province, city, county and street.
 * No method checks them, so any level may be left null.
 */
package com.calridex.yigong.middleware.request.home;

public class RegionByNameRequest {
    /**
     * These names match level by level the region ids held by UpdateLocationRequest and
     * AddressSaveRequest.
     */
    private String provinceName;
    private String cityName;
    private String countyName;
    private String streetName;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

}
