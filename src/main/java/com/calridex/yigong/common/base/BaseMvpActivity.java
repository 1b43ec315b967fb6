/*
 * Activity base that creates the subclass's presenter, attaches this activity to it and binds it
 * to the activity lifecycle before the base onCreate runs. It detaches the presenter after
 * destruction. A null presenter skips both steps.
 */
package com.calridex.yigong.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;

public abstract class BaseMvpActivity<M extends BaseModel,V,P extends BasePresenter<M,V>> extends BaseActivity{

    protected P presenter;

    public abstract P injectPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = injectPresenter();
        if (presenter!=null){
            presenter.attach(this);
            presenter.injectLifecycle(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detach follows super.onDestroy, so the presenter stays attached during base teardown.
        super.onDestroy();
        if (presenter!=null){
            presenter.detach();
        }
    }
}
