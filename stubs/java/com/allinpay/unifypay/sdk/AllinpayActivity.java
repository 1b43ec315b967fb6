/*
 * Stand-in for the Allinpay unified-pay SDK's payment screen, which no registry here serves and
 * whose payment service is not here: it pays nothing and at once finishes with RESULT_OK and the
 * SDK's result extras saying so (retCode 10001, retErrmsg, trxStatus "3999", trxErrmsg).
 * Needs a manifest entry.
 */
package com.allinpay.unifypay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AllinpayActivity extends Activity {

    public static final String EXTRA_PARAMS = "allinpayParams";
    public static final int RET_NOT_PAID = 10001;
    public static final String NOT_PAID_MESSAGE = "通联支付服务不可用，未支付";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent();
        answer.putExtra("retCode", RET_NOT_PAID);
        answer.putExtra("retErrmsg", NOT_PAID_MESSAGE);
        answer.putExtra("trxStatus", "3999");
        answer.putExtra("trxErrmsg", NOT_PAID_MESSAGE);
        setResult(RESULT_OK, answer);
        finish();
    }
}
