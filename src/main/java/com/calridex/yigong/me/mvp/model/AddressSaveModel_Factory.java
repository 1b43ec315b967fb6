/*
 * Dagger factory that builds a new AddressSaveModel on each get call, with a Context taken from
 * the provider every time.
 */
package com.calridex.yigong.me.mvp.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressSaveModel_Factory implements Factory<AddressSaveModel> {
  /**
   * Kept as a provider so the Context is resolved at each get call, not once.
   */
  private final Provider<Context> contextProvider;

  public AddressSaveModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddressSaveModel get() {
    return new AddressSaveModel(contextProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<AddressSaveModel> create(Provider<Context> contextProvider) {
    return new AddressSaveModel_Factory(contextProvider);
  }
}
