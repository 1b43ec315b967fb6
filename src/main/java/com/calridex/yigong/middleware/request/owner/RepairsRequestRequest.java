package com.calridex.yigong.middleware.request.owner;

public class RepairsRequestRequest {
    private String artificerId;
    private String description;
    private String location;

    public String getArtificerId() {
        return artificerId;
    }

    public void setArtificerId(String artificerId) {
        this.artificerId = artificerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
