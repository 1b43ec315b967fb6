/*
 * Declares an empty public class with no fields or methods.
 */
package com.calridex.yigong.middleware.entity.home;

public class StoreInfo {
}
