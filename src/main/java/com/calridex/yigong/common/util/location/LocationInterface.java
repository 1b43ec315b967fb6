package com.calridex.yigong.common.util.location;

/**
 * Call init first, start and stop as needed, and destroyLocation last.
 */
public interface LocationInterface {
    /**
     * init
     * @param listener
     */
    void init(LocationCallBackListener listener);

    /**
     * start location
     */
    void startLocation();

    /**
     * stop location
     */
    void stopLocation();
    /**
     * destroy location
     */
    void destroyLocation();
}
