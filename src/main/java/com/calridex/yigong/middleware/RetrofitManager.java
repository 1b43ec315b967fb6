/*
 * Holds one lazily built Retrofit instance for the whole app and hands out service proxies for
 * each backend area. The constructor sets up OkHttp with logging, the header interceptor, optional
 * one-way TLS, hostname checking and timeouts. It then picks a base URL by build flavor. init must
 * run before the first getInstance, because the constructor reads mContext. After construction
 * every service getter shares the same client, interceptors and base URL.
 */
package com.calridex.yigong.middleware;

import android.app.Application;
import android.content.Context;

import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.http.HeaderInterceptor;
import com.calridex.yigong.middleware.service.AccountService;
import com.calridex.yigong.middleware.service.CartService;
import com.calridex.yigong.middleware.service.HomeService;
import com.calridex.yigong.middleware.service.MeService;
import com.calridex.yigong.middleware.service.MessageService;
import com.calridex.yigong.middleware.service.OrderService;
import com.calridex.yigong.middleware.service.OwnerService;
import com.calridex.yigong.middleware.service.ProductService;
import com.calridex.yigong.middleware.service.RepairmanService;
import com.calridex.yigong.middleware.service.StoreService;
import com.calridex.yigong.middleware.util.SSLContextUtil;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    /**
     * Set by init and read only in the constructor, where it is passed to SPUtils.getHostUrl; if
     * it is still null then, the base URL lookup gets a null context.
     */
    public static Context mContext;
    /**
     * volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a reference to a half-built manager.
     */
    public static volatile RetrofitManager retrofitManager;
    private Retrofit mRetrofit;
    OkHttpClient.Builder okHttpBuilder;

    private RetrofitManager() {
        //日志拦截器，不记录请求体和请求头，避免泄露密码和令牌
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();

        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        okHttpBuilder = new OkHttpClient.Builder();
        // Added before HeaderInterceptor, so the logger is the outermost application interceptor
        // and its timing covers the header step and the network call.
        okHttpBuilder.interceptors().add(logInterceptor);
        // 自定义拦截器
        okHttpBuilder.addInterceptor(new HeaderInterceptor());

        //单向认证
        SSLContext sslContext = SSLContextUtil.getDefaultSLLContext();
        // When no SSL context is available, OkHttp keeps its platform default socket factory.
        if (sslContext != null) {
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            okHttpBuilder.sslSocketFactory(sslSocketFactory);
        }
        //认证域名
        okHttpBuilder.hostnameVerifier(SSLContextUtil.HOSTNAME_VERIFIER);
        //设置超时
        okHttpBuilder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        // Connect and read each get 15 seconds; the write timeout is not set and stays at OkHttp's
        // default.
        okHttpBuilder.readTimeout(15000, TimeUnit.MILLISECONDS);

        Retrofit.Builder builder = new Retrofit.Builder();
        // The client is built here, so later changes to the okHttpBuilder field have no effect on
        // this Retrofit instance.
        builder.client(okHttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());

        //按版本flag选择服务器地址
        switch (BuildConfig.FLAVOR) {
            // Each flavor passes its own default address to SPUtils.getHostUrl, which returns the
            // host URL used as the base.
            case "product":
                builder.baseUrl(SPUtils.getHostUrl(mContext, "https://www.service.example/api/"));
                break;

            case "test":
                builder.baseUrl(SPUtils.getHostUrl(mContext, "https://www.test.service.example/api/"));
                break;

            case "staging":
                builder.baseUrl(SPUtils.getHostUrl(mContext, "https://www.staging.service.example/api/"));
                break;

            default:
                break;
        }


        // Everything above runs only once per manager, so flavor and host changes take effect only
        // when a new manager is built.
        mRetrofit = builder.build();
    }

    public static void init(Application application) {
        mContext = application;
    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building a manager.
     */
    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }


    /**
     * 用于手动设置 getInstance对象
     */
    public static void setRetrofitManager(RetrofitManager tRetrofitManager) {
        // Replaces the shared instance for every later getInstance call; passing null makes the
        // next getInstance build a fresh manager.
        retrofitManager = tRetrofitManager;
    }

    /**
     * 账户接口实例
     */
    public AccountService getAccountService() {
        // Retrofit.create builds a new proxy on every call, so callers that use a service often
        // can keep the result.
        return mRetrofit.create(AccountService.class);
    }

    /**
     * 消息接口实例
     */
    public MessageService getMessageService() {
        return mRetrofit.create(MessageService.class);
    }

    /**
     * 订单接口实例
     */
    public OrderService getOrderService() {
        return mRetrofit.create(OrderService.class);
    }

    /**
     * 购物车接口实例
     */
    public CartService getCartService() {
        return mRetrofit.create(CartService.class);
    }

    /**
     * 门店接口实例
     */
    public StoreService getStoreService() {
        return mRetrofit.create(StoreService.class);

    }

    /**
     * “我的”模块接口实例
     */
    public MeService getMeService() {
        return mRetrofit.create(MeService.class);
    }

    /**
     * “首页”模块接口实例
     */
    public HomeService getHomeService() {
        return mRetrofit.create(HomeService.class);
    }

    /**
     * “商品”模块接口实例
     */
    public ProductService getProductService() {
        return mRetrofit.create(ProductService.class);
    }

    /**
     * “师傅”模块接口实例
     */
    public RepairmanService getRepairmanService() {
        return mRetrofit.create(RepairmanService.class);
    }

    /**
     * “业主”模块接口实例
     */
    public OwnerService getOwnerService() {
        return mRetrofit.create(OwnerService.class);
    }
}
