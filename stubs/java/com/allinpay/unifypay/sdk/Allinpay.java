/*
 * Stand-in for the Allinpay unified-pay SDK (com.allinpay.unifypay.sdk.Allinpay), which no registry
 * here serves and whose payment service is not here. createPayment opens AllinpayActivity for
 * request code 2001, which pays nothing and answers RESULT_OK with retCode 10001 (not 10000 = ok)
 * and retErrmsg saying the payment was not made, as the SDK's result extras are read by the app.
 */
package com.allinpay.unifypay.sdk;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class Allinpay {

    public static final int REQUEST_CODE = 2001;

    private Allinpay() {
    }

    public static void createPayment(Activity activity, Map<String, String> params, boolean isTest) {
        Intent intent = new Intent(activity, AllinpayActivity.class);
        intent.putExtra(AllinpayActivity.EXTRA_PARAMS, new HashMap<>(params));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
