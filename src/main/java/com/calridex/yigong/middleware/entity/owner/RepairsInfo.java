/*
 * Declares an empty serializable type with no fields or methods of its own.
 */
package com.calridex.yigong.middleware.entity.owner;

import java.io.Serializable;

public class RepairsInfo implements Serializable {
}
