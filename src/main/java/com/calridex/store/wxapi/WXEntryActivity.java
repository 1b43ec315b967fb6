/*
 * Receives the WeChat app's callbacks for share, sign-in and mini-program launch requests, turns
 * each result into a toast or an EventBus event, and then closes itself. The IWXAPI built in
 * onCreate is kept in a field so that onNewIntent can pass later intents to the same handler.
 * handleIntent dispatches each intent to onReq or onResp on this activity. Sign-in results go out
 * as WxLoginEvent carrying the authorization code. Mini-program results go out as PayResultEvent,
 * read from the returned extra message.
 */
package com.calridex.store.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calridex.yigong.common.util.DataUtil;
import com.calridex.yigong.common.util.SystemHelper;
import com.calridex.yigong.common.util.ToastUtil;
import com.calridex.yigong.middleware.config.Constants;
import com.calridex.yigong.middleware.event.PayResultEvent;
import com.calridex.yigong.middleware.event.WxLoginEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class WXEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created with the store app id, and handleIntent then reads the launching
        // intent and calls back onResp on this object.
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
        // setIntent keeps getIntent current for a reused instance, and the new intent goes to the
        // IWXAPI that onCreate already created.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void onResp(BaseResp baseResp) {
        // Branches on the response's command type, then switches on errCode. An error code not
        // listed in a switch shows no toast and posts no event.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK://分享成功
                    ToastUtil.showToast("分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://分享取消
                    ToastUtil.showToast("分享取消");
                    break;
                case BaseResp.ErrCode.ERR_COMM://分享失败
                    ToastUtil.showToast("分享失败");
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK://授权成功
                    // The cast holds because the type was checked as COMMAND_SENDAUTH. The code it
                    // yields is what LoginActivity passes to presenter.wxLogin when it receives
                    // WxLoginEvent.
                    SendAuth.Resp response = (SendAuth.Resp) baseResp;
                    EventBus.getDefault().post(new WxLoginEvent(true, response.code));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL://取消授权
                    ToastUtil.showToast("取消授权");
                    // Failure events carry a null code, and LoginActivity reads the code only when
                    // the success flag is set.
                    EventBus.getDefault().post(new WxLoginEvent(false, null));
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://拒绝授权
                    ToastUtil.showToast("拒绝授权");
                    EventBus.getDefault().post(new WxLoginEvent(false, null));
                    break;
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            //在app中置顶
            SystemHelper.setTopApp(this);
            // DataUtil.URLRequest turns extMsg into a string map. A missing paySuccessFlag becomes
            // the text "null", which Boolean.valueOf reads as false, so only a value equal to
            // true, ignoring case, posts a success event.
            WXLaunchMiniProgram.Resp resp = (WXLaunchMiniProgram.Resp) baseResp;
            String extraData = resp.extMsg;

            Map<String, String> dataMap = DataUtil.URLRequest(extraData);
            if (Boolean.valueOf(String.valueOf(dataMap.get("paySuccessFlag")))) {
                EventBus.getDefault().post(new PayResultEvent(true));
            } else {
                EventBus.getDefault().post(new PayResultEvent(false));
            }
        }
        // finish runs after every response, whatever its type or code.
        finish();
    }
}
