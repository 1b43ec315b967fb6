/*
 * OkHttp interceptor that adds JSON content headers, the stored Authorization value and an
 * app-info User-Agent to every request, then records the server's clock from the response. The
 * serverTimestamp entry in SPUtils is overwritten on every response that comes back through this
 * interceptor.
 */
package com.calridex.yigong.middleware.http;

import com.calridex.yigong.common.BaseApplication;
import com.calridex.yigong.common.util.AppUtil;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.common.util.log.KLog;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // OkHttp's addHeader appends rather than replaces, so a request that already has one of
        // these headers sends both values.
        Request request = chain.request()
                .newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("charset", "utf-8")
                .addHeader("Authorization", SPUtils.getAuth(BaseApplication.getInstance()))
                .addHeader("User-Agent", AppUtil.getAppInfo(BaseApplication.getInstance()))
                .build();
        // Only the URL is logged, with the token masked, so this line never writes the
        // Authorization value.
        KLog.e(chain.request().url() + "---->Authorization=***");
        // proceed throws IOException when the call fails, which skips the timestamp save and
        // passes the failure to the caller.
        Response response = chain.proceed(request);
        if (response != null) {
            long now = System.currentTimeMillis();
            Headers headers = response.headers();
            // falls back to the local time when the server sends no timestamp
            String timeString = response.header("server-timestamp", String.valueOf(now));
            // The value is stored as the raw header string, without parsing or checking.
            SPUtils.put(BaseApplication.getInstance(), "serverTimestamp", timeString);
            // The Date header is used only for the log line. getDate returns null when the header
            // is missing or unparseable, hence the null check below.
            Date date = headers.getDate("Date");
            KLog.e(chain.request().url() + "---->serverTimestamp=" + timeString + "---" + now + ",date---" + (date != null ? date.getTime() : null));
        }
        return response;
    }
}
