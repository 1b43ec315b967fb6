/*
 * Turns any Throwable from a network call into a ResponseThrowable that carries an int code and a
 * Chinese message for the user. handleException checks the throwable against a fixed chain of
 * instanceof tests: HTTP status errors, then JSON and parse errors, then connection, SSL and
 * timeout failures, then an existing ResponseThrowable, and finally everything else. The nested
 * SYSTEM_ERROR constants supply both the HTTP status values the first switch reads and the app's
 * own codes in the 1000 and 4000 ranges. Only the ResponseThrowable branch has side effects: it
 * can log the user out and post events on the default EventBus.
 */
package com.calridex.yigong.middleware.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.calridex.yigong.common.BaseApplication;
import com.calridex.yigong.common.event.LoginCloseEvent;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.event.NoAddressInfoEvent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 说明: 异常处理
 */
public class ExceptionHandler {


    /**
     * Returns a new ResponseThrowable that wraps e as its cause, except when e already is one;
     * then the same instance comes back, possibly changed. It never returns null. A null e fails
     * every instanceof test and ends in the UNKNOWN branch.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            //服务器返回的网络错误
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, SYSTEM_ERROR.HTTP_ERROR);
            // The switch reads the HTTP status, but ex.code stays HTTP_ERROR (1003) whatever the
            // status is. For example, a 503 response gives code 1003 with 服务器不可用, and a status
            // with no case, such as 400, gets 网络错误.
            switch (httpException.code()) {
                case SYSTEM_ERROR.FORBIDDEN:
                    ex.message = "请求被拒绝";
                    break;
                case SYSTEM_ERROR.NOT_FOUND:
                    ex.message = "请求不存在";
                    break;
                case SYSTEM_ERROR.REQUEST_TIMEOUT:
                    ex.message = "服务器执行超时";
                    break;
                case SYSTEM_ERROR.INTERNAL_SERVER_ERROR:
                    ex.message = "服务器内部错误";
                    break;
                case SYSTEM_ERROR.SERVICE_UNAVAILABLE:
                    ex.message = "服务器不可用";
                    break;
                default:
                    ex.message = "网络错误";
                    break;
            }

            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {

            // Gson, org.json and Android parse failures all share PARSE_ERROR (1001) and one
            // message.
            ex = new ResponseThrowable(e, SYSTEM_ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {

            // ConnectException gets NETWORD_ERROR (1002).
            ex = new ResponseThrowable(e, SYSTEM_ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof javax.net.ssl.SSLException) {

            ex = new ResponseThrowable(e, SYSTEM_ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else if (e instanceof ConnectTimeoutException) {

            // This Apache class and java.net.SocketTimeoutException below both map to
            // TIMEOUT_ERROR (1006) with the same message.
            ex = new ResponseThrowable(e, SYSTEM_ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof java.net.SocketTimeoutException) {

            ex = new ResponseThrowable(e, SYSTEM_ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof java.net.UnknownHostException) {

            ex = new ResponseThrowable(e, SYSTEM_ERROR.TIMEOUT_ERROR);
            ex.message = "网络异常";
            return ex;
        } else if (e instanceof ResponseThrowable) {
            // The ResponseThrowable was already built by other code, so its code and message are
            // kept unless a case below rewrites them.
            ex = (ResponseThrowable) e;
            switch (ex.code) {
                // For code 403 the stored login is cleared through SPUtils.logout before
                // LoginCloseEvent is posted, so any subscriber sees the login already gone.
                case SYSTEM_ERROR.UNAUTHORIZED:
                    ex.message = "您的登录已失效,请重新登录";
                    ex.code = 403;
                    SPUtils.logout(BaseApplication.getInstance());
                    EventBus.getDefault().post(new LoginCloseEvent());
                    break;
                // For 4005 only NoAddressInfoEvent is posted. The message stays whatever the
                // thrower set, which is null if it never set one.
                case SYSTEM_ERROR.NO_ADDRESS:
                    EventBus.getDefault().post(new NoAddressInfoEvent());
                    break;

                default:
                    break;
            }
            return ex;
        } else {
            // Any other throwable, including null and unchecked exceptions such as
            // NullPointerException, ends here with UNKNOWN (1000).
            ex = new ResponseThrowable(e, SYSTEM_ERROR.UNKNOWN);
            ex.message = "未知错误";
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public class SYSTEM_ERROR {
        /**
         * 未登陆
         */
        public final static int UNAUTHORIZED = 403;
        /**
         * 请求被拒绝
         */
        public final static int FORBIDDEN = 401;
        /**
         * 404未找到
         */
        public final static int NOT_FOUND = 404;
        /**
         * 请求超时
         */
        public final static int REQUEST_TIMEOUT = 408;
        /**
         * 内部服务器错误
         */
        public final static int INTERNAL_SERVER_ERROR = 500;
        /**
         * 服务器不可用
         */
        public final static int SERVICE_UNAVAILABLE = 503;

        /**
         * 网络连接超时
         */
        public final static int TIMEOUT_ERROR = 1006;

        /**
         * 解析错误
         */
        public final static int PARSE_ERROR = 1001;
        /**
         * 网络连接错误
         */
        public final static int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public final static int HTTP_ERROR = 1003;

        /**
         * 未知错误
         */
        public final static int UNKNOWN = 1000;
        /**
         * SSL连接错误
         */
        public final static int SSL_ERROR = 1005;

        public final static int THIRD_UNLOGIN = 4004;

        /**
         * 没有地址信息
         */
        public final static int NO_ADDRESS = 4005;
    }

    /**
     * 约定异常
     */
    public interface APP_ERROR {
        /**
         * 成功
         */
        int SUCC = 0;

    }
}
