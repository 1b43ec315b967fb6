/*
 * One id and one type String, each with a getter and setter and null until set.
 */
package com.calridex.yigong.middleware.request.order;

public class AfterSaleDetailRequest {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
