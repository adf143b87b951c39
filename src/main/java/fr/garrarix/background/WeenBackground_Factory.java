/*
 * Supplies WeenBackground instances to the dependency graph. Each call to get pulls a Context and
 * a WeenConfiguration from their providers and passes them to the package-private constructor
 * through newInstance. Every call therefore builds a new WeenBackground, while the configuration
 * provider decides whether the configuration is shared.
 */
package fr.garrarix.background;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeenBackground_Factory implements Factory<WeenBackground> {
  private final Provider<Context> contextProvider;

  private final Provider<WeenConfiguration> configurationProvider;

  public WeenBackground_Factory(
      Provider<Context> contextProvider, Provider<WeenConfiguration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public WeenBackground get() {
    // Providers are read at each call, not when the factory is created.
    return newInstance(contextProvider.get(), configurationProvider.get());
  }

  public static WeenBackground_Factory create(
      Provider<Context> contextProvider, Provider<WeenConfiguration> configurationProvider) {
    return new WeenBackground_Factory(contextProvider, configurationProvider);
  }

  /** Proxies {@link WeenBackground#WeenBackground} */
  public static WeenBackground newInstance(Context context, WeenConfiguration configuration) {
    return new WeenBackground(context, configuration);
  }
}
