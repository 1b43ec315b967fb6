package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calridex.testing.AppTest;
import com.calridex.testing.Backend;
import com.calridex.store.wxapi.WXEntryActivity;
import com.calridex.yigong.store.activity.StoreActivity;
import com.calridex.yigong.store.activity.StoreManageActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/** Binding the payout account (WeChat / Alipay up to their SDK, then the me area's bind screen) and unbinding it. */
public class PayoutAccountTest extends AppTest {

    @Test
    public void bindAndUnbind() throws Exception {
        loggedIn();
        StoreActivity store = launch(StoreActivity.class);
        waitText(store, R.id.storeName, "易供配件朝阳店");
        click(store, R.id.gotoShopInfo);
        StoreManageActivity manage = next(StoreManageActivity.class);
        waitText(manage, R.id.bindAccount, "未绑定");

        // WeChat: not installed here; its answer (an auth code) leads to the bind screen
        click(manage, R.id.item2);
        click(dialogView(R.id.gotoWx));
        waitToast("未安装微信APP");
        open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, authorized("wx-auth-code")));
        Intent bind = started();
        assertTrue(bind.getComponent().getClassName().endsWith("me.activity.BindAccountActivity"));
        assertTrue(bind.getBooleanExtra("bindFlag", false));
        assertEquals("wx-auth-code", bind.getStringExtra("data"));
        assertEquals(1, bind.getIntExtra("type", 0));

        // Alipay: the auth info from the server goes to the Alipay SDK, which answers "not authorized" here
        click(manage, R.id.item2);
        click(dialogView(R.id.gotoAlipay));
        waitToast("绑定失败");

        // the bind screen binds the WeChat account; back on the overview it shows, and unbinding asks first
        Activity bindScreen = open(Class.forName(bind.getComponent().getClassName()).asSubclass(Activity.class), bind);
        click(bindScreen, R.id.btnVerCode);
        waitFor(() -> Backend.lastCaptcha(Backend.STORE_PHONE) != null);
        ((EditText) bindScreen.findViewById(R.id.realName)).setText("王建国");
        ((EditText) bindScreen.findViewById(R.id.verCode)).setText(Backend.lastCaptcha(Backend.STORE_PHONE));
        click(bindScreen, R.id.btnConfirm);
        waitFor(bindScreen::isFinishing);
        back(manage);
        waitText(manage, R.id.bindAccount, "微信");
        shadowOf(app).clearNextStartedActivities();
        click(manage, R.id.item2);
        assertEquals("确认解除微信账户绑定?", text(dialogView(R.id.message)));
        click(dialogView(R.id.btnConfirm));
        Intent unbind = started();
        assertTrue(unbind.getComponent().getClassName().endsWith("me.activity.BindAccountActivity"));
        assertFalse(unbind.getBooleanExtra("bindFlag", true));
    }

    private static SendAuth.Resp authorized(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        return resp;
    }
}
