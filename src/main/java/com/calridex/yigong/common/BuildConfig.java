package com.calridex.yigong.common;

/**
 * 自动生成的BuildConfig
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calridex.yigong.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String PRODUCT_URL = "https://www.app.example/api/";
  public static final String TEST_URL = "https://www.test.app.example/api/";
  public static final String LOCAL_URL = "http://192.168.1.10:7001/";
  public static final String STAGING_URL = "https://www.staging.app.example/api/";
  public static final String ENV = "product";
}
