/*
 * ARouter provider interface that supplies the Fragment used for the main home screen.
 */
package com.calridex.yigong.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IHomePovider extends IProvider {

    Fragment getMainHomeProvider();
}
