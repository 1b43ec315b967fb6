package com.calridex.yigong.common.util.location;

/**
 * Receives results from a LocationInterface set up with init.
 */
public interface LocationCallBackListener {
    /**
     * location successful
     * @param locationModel
     */
    void locationSuccessful(LocationModel locationModel);

    /**
     * we have no permissions
     */
    void noPermissions();

    /**
     * location failure
     */
    void locationFailure(String error);
}
