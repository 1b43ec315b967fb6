package com.calridex.yigong.me.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calridex.yigong.common.provider.IMePovider;
import com.calridex.yigong.me.fragment.MeFragment;

/**
 * Registered under the "/me/main" route so other modules can look this provider up through ARouter
 * by path.
 */
@Route(path = "/me/main")
public class MeProvider implements IMePovider {

    @Override
    public Fragment getMainMeProvider() {
        // Builds a new fragment on every call.
        return MeFragment.newInstance();
    }

    @Override
    public void init(Context context) {

    }
}
