/*
 * Fragment base that creates the subclass's presenter after the base onCreate, attaches this
 * fragment and binds it to the host activity's lifecycle. It detaches the presenter before base
 * teardown.
 */
package com.calridex.yigong.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;

import javax.inject.Inject;

public abstract class BaseMvpFragment<M extends BaseModel,V,P extends BasePresenter<M,V>> extends BaseFragment {

    @Inject
    protected P presenter;

    public abstract P initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This overwrites any presenter placed in the field by member injection with
        // initPresenter()'s result.
        presenter = initPresenter();
        if (presenter!=null){
            presenter.attach(this);
            presenter.injectLifecycle(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        if (presenter!=null){
            presenter.detach();
        }
        super.onDestroy();
    }

}
