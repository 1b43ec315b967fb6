/*
 * Carries a LocationModel together with an int status (field named staus) as one event object;
 * both values stay mutable through setters after construction.
 */
package com.calridex.yigong.common.event;

import com.calridex.yigong.common.util.location.LocationModel;

/**
 * @Description 定位结果事件
 */

public class LocationResultEvent {
    private int staus;
    private LocationModel locationModel;

    public LocationResultEvent(int staus, LocationModel locationModel) {
        this.staus = staus;
        this.locationModel = locationModel;
    }

    /**
     * staus keeps its int default of 0 here, which a receiver cannot tell apart from an explicit
     * status of 0.
     */
    public LocationResultEvent(LocationModel locationModel) {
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
