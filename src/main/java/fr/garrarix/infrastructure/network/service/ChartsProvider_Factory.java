/*
 * Supplies ChartsProvider objects for Dagger. It reads the AuthManager and WeenApi providers on
 * each get and constructs through newInstance.
 */
package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Provider;

public final class ChartsProvider_Factory implements Factory<ChartsProvider> {
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<WeenApi> weenApiProvider;

  public ChartsProvider_Factory(Provider<AuthManager> authManagerProvider,
      Provider<WeenApi> weenApiProvider) {
    this.authManagerProvider = authManagerProvider;
    this.weenApiProvider = weenApiProvider;
  }

  /**
   * Nothing is cached: every call builds a separate ChartsProvider.
   */
  @Override
  public ChartsProvider get() {
    return newInstance(authManagerProvider.get(), weenApiProvider.get());
  }

  /**
   * Static entry for wiring; it only stores the providers and reads none of them.
   */
  public static ChartsProvider_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<WeenApi> weenApiProvider) {
    return new ChartsProvider_Factory(authManagerProvider, weenApiProvider);
  }

  /**
   * Constructs directly from ready dependencies, without going through providers.
   */
  public static ChartsProvider newInstance(AuthManager authManager, WeenApi weenApi) {
    return new ChartsProvider(authManager, weenApi);
  }
}
