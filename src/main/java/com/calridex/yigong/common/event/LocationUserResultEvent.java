/*
 * Pairs an int status with a LocationModel in the same shape as LocationResultEvent, but as a
 * separate class, so code that matches events by type handles the two apart.
 */
package com.calridex.yigong.common.event;

import com.calridex.yigong.common.util.location.LocationModel;

/**
 * @Description 定位结果事件
 */

public class LocationUserResultEvent {
    private int staus;
    private LocationModel locationModel;

    public LocationUserResultEvent(int staus, LocationModel locationModel) {
        this.staus = staus;
        this.locationModel = locationModel;
    }

    /**
     * Without a status argument staus stays 0, the same as passing 0.
     */
    public LocationUserResultEvent(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }

    public void setLocationModel(LocationModel locationModel) {
        this.locationModel = locationModel;
    }

    public int getStaus() {
        return staus;
    }

    public void setStaus(int staus) {
        this.staus = staus;
    }
}
