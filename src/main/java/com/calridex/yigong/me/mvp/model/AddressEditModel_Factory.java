/*
 * Dagger factory that builds a new AddressEditModel on each get call, asking the Context provider
 * for a Context every time.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressEditModel_Factory implements Factory<AddressEditModel> {
  /**
   * Kept as a provider so the Context is resolved at each get call, not once.
   */
  private final Provider<Context> contextProvider;

  public AddressEditModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressEditModel get() {
    return new AddressEditModel(contextProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<AddressEditModel> create(Provider<Context> contextProvider) {
    return new AddressEditModel_Factory(contextProvider);
  }
}
