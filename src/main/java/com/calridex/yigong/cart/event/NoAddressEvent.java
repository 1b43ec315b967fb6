package com.calridex.yigong.cart.event;

/**
 * Sticky: the delivery address id of the settle result, or null when there is none yet.
 */
public class NoAddressEvent {
    private String addressId;

    public NoAddressEvent(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressId() {
        return addressId;
    }
}
