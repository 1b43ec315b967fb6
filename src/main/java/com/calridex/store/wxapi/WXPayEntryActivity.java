/*
 * Receives WeChat Pay results for the store app id, reports them on EventBus as WxPayEvent, and
 * closes itself. As in the entry activity, onCreate handles the first intent and onNewIntent
 * passes later intents to the same IWXAPI, so both reach onResp.
 */
package com.calridex.store.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.config.Constants;
import com.calridex.yigong.middleware.event.WxPayEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //微信支付
        iwxapi = WXAPIFactory.createWXAPI(this, Constants.WX_STORE_APPID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled here. Success passes errStr along, the two listed
        // failures pass an empty message with a toast, and any other error code posts nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.getDefault().post(new WxPayEvent(true, baseResp.errStr));
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new WxPayEvent(false, ""));
                    ToastUtil.showToast("取消支付");
                    break;

                case BaseResp.ErrCode.ERR_COMM:
                    EventBus.getDefault().post(new WxPayEvent(false, ""));
                    ToastUtil.showToast("支付失败");
                    break;
            }
        }
        // Closes this activity after every callback, pay-related or not.
        finish();
    }
}
