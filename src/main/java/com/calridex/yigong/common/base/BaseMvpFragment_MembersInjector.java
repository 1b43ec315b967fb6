/*
 * Dagger member injector for BaseMvpFragment. It holds a provider of the presenter type. For each
 * fragment passed to injectMembers, it fetches a presenter and writes it straight into the
 * protected presenter field.
 */
package com.calridex.yigong.common.base;

import com.calridex.yigong.common.mvp.model.BaseModel;
import com.calridex.yigong.common.mvp.presenter.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<M extends BaseModel, V, P extends BasePresenter<M, V>>
        implements MembersInjector<BaseMvpFragment<M, V, P>> {
    private final Provider<P> presenterProvider;

    public BaseMvpFragment_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static<M extends BaseModel, V, P extends BasePresenter<M, V>> MembersInjector<BaseMvpFragment<M, V, P>> create(
            Provider<P> presenterProvider) {
        return new BaseMvpFragment_MembersInjector<M, V, P>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpFragment<M, V, P> instance) {
        // get() is called on every injection, so whether fragments share one presenter depends on
        // the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static <M extends BaseModel, V, P extends BasePresenter<M, V>> void injectPresenter(
            BaseMvpFragment<M, V, P> instance, P presenter) {
        instance.presenter = presenter;
    }
}
