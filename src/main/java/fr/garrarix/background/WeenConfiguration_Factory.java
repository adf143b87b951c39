/*
 * Supplies WeenConfiguration to the dependency graph by reading a Context from its provider and
 * calling the public constructor. The @Singleton scope is applied by the component around this
 * factory, so each direct get call here builds a new instance and reruns the constructor's UUID
 * and version checks.
 */
package fr.garrarix.background;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeenConfiguration_Factory implements Factory<WeenConfiguration> {
  private final Provider<Context> contextProvider;

  public WeenConfiguration_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WeenConfiguration get() {
    return newInstance(contextProvider.get());
  }

  public static WeenConfiguration_Factory create(Provider<Context> contextProvider) {
    return new WeenConfiguration_Factory(contextProvider);
  }

  /** Proxies {@link WeenConfiguration#WeenConfiguration} */
  public static WeenConfiguration newInstance(Context context) {
    return new WeenConfiguration(context);
  }
}
