package com.calridex.yigong.middleware.config;

/**
 * 用于调试环境本地端口变更
 */
public class API {

    //生产环境
    public static String URL_HOST_SAVE_PRODUCT = "https://www.service.example/api/";
    //测试环境
    public static String URL_HOST_SAVE_TEST = "https://www.test.service.example/api/";
    //预生产环境
    public static String URL_HOST_SAVE_STAGING = "https://www.staging.service.example/api/";
    //本地电脑
    public static String URL_HOST_SAVE_LOCAL = "http://192.168.1.10:7001/";
}
