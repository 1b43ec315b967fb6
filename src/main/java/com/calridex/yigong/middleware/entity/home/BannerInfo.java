/*
 * Declares a serializable type with no fields or methods, so it carries no data of its own.
 */
package com.calridex.yigong.middleware.entity.home;

import java.io.Serializable;

public class BannerInfo implements Serializable {
}
