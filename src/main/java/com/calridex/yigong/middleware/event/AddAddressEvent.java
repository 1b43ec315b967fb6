/*
 * Event carrying one id String, set in the constructor and replaceable through setId.
 */
package com.calridex.yigong.middleware.event;

public class AddAddressEvent {
    private String id;

    public AddAddressEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
