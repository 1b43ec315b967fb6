/*
 * Wraps a single id String, null until setId is called.
 */
package com.calridex.yigong.middleware.request.store;

public class StoreGoodsRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
