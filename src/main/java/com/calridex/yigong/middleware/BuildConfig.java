package com.calridex.yigong.middleware;

/**
 * Build flavour of the former middleware module. RetrofitManager switches on FLAVOR
 * ("product", "test" or "staging") for its default host; the stored "hostUrl" setting wins over it.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.calridex.yigong.middleware";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "product";

    private BuildConfig() {
    }
}
