/*
 * Event carrying one AddressInfo; only the constructor sets it, and the getter returns that same
 * instance.
 */
package com.calridex.yigong.middleware.event;

import com.calridex.yigong.middleware.entity.me.AddressInfo;

public class SelectAddressEvent {
    private AddressInfo addressInfo;

    public SelectAddressEvent(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

}
