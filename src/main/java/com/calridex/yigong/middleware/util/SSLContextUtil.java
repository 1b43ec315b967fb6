package com.calridex.yigong.middleware.util;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * TLS settings of the HTTP client: the platform's default trust (no pinned certificate ships with
 * the app) and the platform's default host name check.
 */
public class SSLContextUtil {

    /** Verifies the host name against the server certificate, as HttpsURLConnection does. */
    public static final HostnameVerifier HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * A TLS context with the default key and trust managers, or null when the platform has none
     * (the caller then keeps OkHttp's own socket factory).
     */
    public static SSLContext getDefaultSLLContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, null, null);
            return context;
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            return null;
        }
    }
}
