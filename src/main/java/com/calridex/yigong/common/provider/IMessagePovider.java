/*
 * ARouter provider interface that supplies the Fragment used for the main message screen.
 */
package com.calridex.yigong.common.provider;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMessagePovider extends IProvider {

    Fragment getMainMessageProvider();
}
