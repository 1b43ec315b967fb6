/*
 * Pairs a device type with a device id; both Strings start null and are filled through
 * setDeviceType and setDeviceId.
 */
package com.calridex.yigong.middleware.request.account;

public class PushAccountBindRequest {
    private String deviceType;
    private String deviceId;
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

}
