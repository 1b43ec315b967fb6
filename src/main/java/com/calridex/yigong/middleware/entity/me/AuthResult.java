/*
 * Parses an authorization result map in two steps. The constructor first copies resultStatus,
 * result and memo, then splits result on "&" and reads the values of alipay_open_id, auth_code and
 * result_code through valueOf. The removeBrackets flag strips one pair of surrounding double
 * quotes from each of those values.
 */
package com.calridex.yigong.middleware.entity.me;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of Alipay's AuthTask.authV2: resultStatus ("9000" = done) and result, a
 * "&"-separated list whose result_code ("200" = success) and auth_code are read out.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result string no codes are parsed, and they stay null.
        if (result == null) {
            return;
        }
        for (String value : result.split("&")) {
            // startsWith matches any pair whose key begins with these letters, and a later
            // matching pair overwrites an earlier one.
            if (value.startsWith("alipay_open_id")) {
                alipayOpenId = valueOf(value, removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = valueOf(value, removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = valueOf(value, removeBrackets);
            }
        }
    }

    private static String valueOf(String pair, boolean removeBrackets) {
        int eq = pair.indexOf('=');
        // A pair without '=' yields an empty string; everything after the first '=' is kept, so
        // a=b=c gives b=c.
        String value = eq < 0 ? "" : pair.substring(eq + 1);
        // Both ends must be quotes and the length at least 2: with removeBrackets, auth_code="X1"
        // gives X1, without it "X1" keeps its quotes, and a lone quote is left as it is.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}";
    }
}
