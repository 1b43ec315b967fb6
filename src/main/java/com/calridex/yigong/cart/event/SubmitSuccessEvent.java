package com.calridex.yigong.cart.event;

import com.calridex.yigong.middleware.request.cart.PaySubmitRequest;

/**
 * The content of a payment submit together with the request that produced it.
 */
public class SubmitSuccessEvent {
    private String data;
    private PaySubmitRequest request;

    public SubmitSuccessEvent(String data, PaySubmitRequest request) {
        this.data = data;
        this.request = request;
    }

    public String getData() {
        return data;
    }

    public PaySubmitRequest getRequest() {
        return request;
    }
}
