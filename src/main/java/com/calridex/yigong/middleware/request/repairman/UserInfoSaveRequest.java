/*
 * Class with no fields or methods; its instances carry no data.
 */
package com.calridex.yigong.middleware.request.repairman;

public class UserInfoSaveRequest {
}
