/*
 * Checks the phone, verification code and password fields. Each check toasts its reason and
 * returns false on refusal, so a caller only has to stop when it gets false.
 */
package com.calridex.yigong.common.util;

import android.text.TextUtils;

/**
 * Input checks of the account forms; each toasts its own message when the input is refused.
 */
public class InputVerify {

    public static boolean verifyPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return false;
        }
        // The trimmed text must be a 1 followed by exactly ten digits, eleven digits in all. For
        // example, " 12345678901 " passes and 1234567890 fails.
        if (!phone.trim().matches("^1\\d{10}$")) {
            ToastUtil.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static boolean verifyCode(String code) {
        // A code made only of spaces counts as empty.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code.trim())) {
            ToastUtil.showToast("请输入验证码");
            return false;
        }
        return true;
    }

    public static boolean verifyPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        // Length counts untrimmed characters, so six spaces pass.
        if (password.length() < 6) {
            ToastUtil.showToast("密码不能少于6位");
            return false;
        }
        return true;
    }
}
