/*
 * Copies selected account fields from a user or store profile response into SPUtils storage under
 * fixed keys; a null response writes nothing.
 */
package com.calridex.yigong.middleware.util;

import android.content.Context;

import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.entity.me.UserInfoResponse;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;

/**
 * 缓存用户信息
 */

public class UserInfoUtil {

    public static void saveUserInfo(Context context, UserInfoResponse userInfoResponse){
        if(userInfoResponse != null){
            SPUtils.put(context,"accountPhone",userInfoResponse.getCellphone()); //手机号
            SPUtils.put(context,"tranPasFlag",userInfoResponse.isPayPasswordSetFlag()); //是否设置交易密码
            SPUtils.put(context,"state",userInfoResponse.getState()); // 认证状态
            SPUtils.put(context,"workingFlag",userInfoResponse.isWorkingFlag()); //接单状态
        }
    }

    /**
     * Writes the same accountPhone and tranPasFlag keys as saveUserInfo, so whichever save runs
     * last decides those values, while state and workingFlag keep whatever saveUserInfo stored
     * before.
     */
    public static void saveStoreInfo(Context context, StoreInfoResponse storeInfoResponse){
        if(storeInfoResponse != null){
            SPUtils.put(context,"accountPhone",storeInfoResponse.getCellphone()); //手机号
            SPUtils.put(context,"tranPasFlag",storeInfoResponse.isPayPasswordSetFlag()); //是否设置交易密码
        }
    }
}
