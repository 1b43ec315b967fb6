package com.calridex.yigong.middleware.config;

/**
 * 用于放app下的一些常量
 */
public class Constants {
    //微信商城appid
    public static final String WX_STORE_APPID = "YOUR_WX_STORE_APPID";
    //微信易工appid
    public static final String WX_YIGONG_APPID = "YOUR_WX_APPID";
    //易工小程序appid
    public static final String WX_YIGONG_MINI_APPID = "YOUR_WX_MINI_APPID";
    //易工小程序原始id
    public static final String WX_YIGONG_MINI_APPID_ID = "YOUR_WX_MINI_ORIGINAL_ID";
    //授权用户手机平台
    public static final String PLATFORM = "platform";
}
