/*
 * Holds one located address as plain strings, coordinates included. It is Serializable, so it can
 * be put into an Intent or Bundle.
 */
package com.calridex.yigong.common.util.location;

import java.io.Serializable;

/**
 * A located address: region names, ad code, street, address line and coordinates (as text).
 */
public class LocationModel implements Serializable {

    private String adCode;
    /**
     * The full address line, as opposed to the separate region parts below.
     */
    private String location;
    private String street;
    /**
     * county has a setter but no getter, so it can be stored but not read back through this class.
     */
    private String county;
    private String city;
    private String province;
    private String district;
    /**
     * Latitude and longitude are kept as text, so they must be parsed to numbers before use. Both
     * stay null until they are set.
     */
    private String latitude;
    private String longitude;

    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public void setCounty(String county) { this.county = county; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
}
