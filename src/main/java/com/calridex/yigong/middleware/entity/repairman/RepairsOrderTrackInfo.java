/*
 * Serializable class with no fields or methods of its own.
 */
package com.calridex.yigong.middleware.entity.repairman;

import java.io.Serializable;

public class RepairsOrderTrackInfo implements Serializable {
}
