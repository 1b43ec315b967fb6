/*
 * Walks the login form through each rejection and then a success: no account, no password, a wrong
 * password, and finally the right one, which opens the dashboard.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.yigong.common.util.SPUtils;
import com.calridex.yigong.middleware.entity.store.StoreInfoResponse;
import com.calridex.yigong.store.activity.LoginActivity;
import com.calridex.yigong.store.activity.StoreActivity;

import org.junit.Test;

/** Staff login with 用户名@店铺编码 and password. */
public class LoginTest extends AppTest {

    @Test
    public void login() {
        LoginActivity login = launch(LoginActivity.class);
        EditText phone = login.findViewById(R.id.phone), password = login.findViewById(R.id.password);
        // An empty account gets the format hint before the password is checked.
        click(login, R.id.btnLogin);
        waitToast("请输入用户名@店铺编码格式的账号");
        phone.setText(Backend.STORE_ACCOUNT);
        click(login, R.id.btnLogin);
        waitToast("请输入密码");
        password.setText("000000");
        click(login, R.id.btnLogin);
        // The well-formed account with a wrong password is refused with an error toast.
        waitToast("账号或密码错误");

        password.setText("123456");
        click(login, R.id.btnLogin);
        // The correct password opens the dashboard, which receives the store info under "data".
        StoreActivity store = next(StoreActivity.class);
        assertEquals("易供配件朝阳店", ((StoreInfoResponse) store.getIntent().getSerializableExtra("data")).getName());
        // A successful login leaves a non-empty stored auth value.
        assertFalse(SPUtils.getAuth(app).isEmpty());
    }
}
