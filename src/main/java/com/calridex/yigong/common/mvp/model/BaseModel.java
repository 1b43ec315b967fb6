package com.calridex.yigong.common.mvp.model;

import android.content.Context;

/**
 * Base of every model: holds the context the Retrofit calls run under.
 */
public class BaseModel {

    protected Context mContext;

    public BaseModel(Context context) {
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
