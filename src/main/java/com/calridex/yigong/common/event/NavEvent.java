package com.calridex.yigong.common.event;

/**
 * Asks the screen showing an order to start map navigation to a destination (address text and
 * city name); type is the order state, -1 from the order detail.
 */
public class NavEvent {

    private String destination;
    private String cityCode;
    private int type;

    public NavEvent(String destination, String cityCode, int type) {
        this.destination = destination;
        this.cityCode = cityCode;
        this.type = type;
    }

    public String getDestination() {
        return destination;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getType() {
        return type;
    }
}
