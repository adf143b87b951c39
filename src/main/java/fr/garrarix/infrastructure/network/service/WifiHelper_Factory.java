/*
 * Supplies WifiHelper instances for Dagger. get reads a Context from the provider on every call
 * and builds a new helper, so instances are never shared between calls.
 */
package fr.garrarix.infrastructure.network.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiHelper_Factory implements Factory<WifiHelper> {
  private final Provider<Context> contextProvider;

  public WifiHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiHelper get() {
    return newInstance(contextProvider.get());
  }

  public static WifiHelper_Factory create(Provider<Context> contextProvider) {
    return new WifiHelper_Factory(contextProvider);
  }

  public static WifiHelper newInstance(Context context) {
    return new WifiHelper(context);
  }
}
