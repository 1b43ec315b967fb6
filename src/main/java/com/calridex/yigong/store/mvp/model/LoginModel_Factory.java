/*
 * Supplies LoginModel instances to Dagger. Each get() builds a new LoginModel from the Context
 * that contextProvider yields at that moment, and create is a static shorthand for the
 * constructor.
 */
package com.calridex.yigong.store.mvp.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {
    private final Provider<Context> contextProvider;

    public LoginModel_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public LoginModel get() {
        return new LoginModel(contextProvider.get());
    }

    public static Factory<LoginModel> create(Provider<Context> contextProvider) {
        return new LoginModel_Factory(contextProvider);
    }
}
