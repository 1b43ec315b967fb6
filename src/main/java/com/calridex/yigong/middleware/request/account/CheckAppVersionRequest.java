/*
 * Two values, a String name and an int buildNumber, each with a plain getter and setter.
 */
package com.calridex.yigong.middleware.request.account;

/**
 * Query values of client-version/update-check.
 */
public class CheckAppVersionRequest {
    private String name;
    /**
     * Primitive int, so it is 0 when setBuildNumber is never called.
     */
    private int buildNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBuildNumber() {
        return buildNumber;
    }

    public void setBuildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
    }

}
