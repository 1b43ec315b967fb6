/*
 * Checks that the two WeChat callback activities turn SDK responses into EventBus events. A
 * subscriber collects what is posted, and each activity is opened with a response built in the
 * test. Events are then read by position. A successful login carries the auth code through. A
 * denied login and a cancelled payment post a failed event and show a toast. After a successful
 * response, the entry activity must be finishing.
 */
package com.calridex.yigong.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calridex.store.wxapi.WXEntryActivity;
import com.calridex.store.wxapi.WXPayEntryActivity;
import com.calridex.testing.AppTest;
import com.calridex.yigong.middleware.event.WxLoginEvent;
import com.calridex.yigong.middleware.event.WxPayEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** WeChat hands its answers to WXEntryActivity / WXPayEntryActivity, which post them and close. */
public class WeChatCallbackTest extends AppTest {

    /**
     * Both event types go into one list in posting order. So the test's indexes 0 to 3 assume each
     * open posts exactly one event; an extra or missing post shifts them and breaks the casts or
     * asserts.
     */
    public static class Events {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(WxLoginEvent e) {
            posted.add(e);
        }

        @Subscribe
        public void on(WxPayEvent e) {
            posted.add(e);
        }
    }

    @Test
    public void callbacksPostTheirEvents() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_OK;
            // This code is compared with getCode below, to show the event carries it through.
            auth.code = "wx-auth-code";
            assertTrue(open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, auth)).isFinishing());
            WxLoginEvent login = (WxLoginEvent) events.posted.get(0);
            assertTrue(login.isSuccessFlag());
            assertEquals("wx-auth-code", login.getCode());

            SendAuth.Resp denied = new SendAuth.Resp();
            denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            // Only the successful opens are checked for finishing; this one is checked by its
            // event and its toast.
            open(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, denied));
            assertFalse(((WxLoginEvent) events.posted.get(1)).isSuccessFlag());
            waitToast("拒绝授权");

            PayResp pay = new PayResp();
            pay.errCode = BaseResp.ErrCode.ERR_OK;
            assertTrue(open(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, pay)).isFinishing());
            assertTrue(((WxPayEvent) events.posted.get(2)).isSuccessFlag());
            PayResp cancelled = new PayResp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            open(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, cancelled));
            assertFalse(((WxPayEvent) events.posted.get(3)).isSuccessFlag());
            waitToast("取消支付");
        } finally {
            // Unregistering in finally keeps a failed assert from leaving this subscriber on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(events);
        }
    }
}
