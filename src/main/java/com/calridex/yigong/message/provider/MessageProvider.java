/*
 * Registers the message module with the router under the message main path, so that other modules
 * can get its screen through the common provider interface; init keeps no state.
 */
package com.calridex.yigong.message.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.provider.IMessagePovider;
import com.calridex.yigong.message.fragment.MessageFragment;
import com.calridex.yigong.middleware.config.PathConstants;

/**
 * 用于message模块的provider
 */
@Route(path = PathConstants.MESSAGE_MAIN, name = "消息")
public class MessageProvider implements IMessagePovider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getMainMessageProvider() {
        // Each call builds a new fragment, so callers should keep the one they add.
        return MessageFragment.newInstance();
    }
}
