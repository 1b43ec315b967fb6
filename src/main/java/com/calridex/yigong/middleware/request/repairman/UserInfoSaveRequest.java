package com.calridex.yigong.middleware.request.repairman;

import java.util.List;

public class UserInfoSaveRequest {
    private String fullName;
    private String idCardNo;
    private String provinceId;
    private String cityId;
    private String countyId;
    private String streetId;
    private String location;
    private List<String> idCardPhotoNames;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<String> getIdCardPhotoNames() {
        return idCardPhotoNames;
    }

    public void setIdCardPhotoNames(List<String> idCardPhotoNames) {
        this.idCardPhotoNames = idCardPhotoNames;
    }

}
