/*
 * Dagger Factory for WeenDataProvider that keeps a Provider for each of its three dependencies. On
 * get, it pulls one instance from each provider and passes them to the constructor. create builds
 * the factory from providers, while newInstance takes ready dependencies instead. Argument order
 * is auth manager, API, then cache manager, matching the constructor.
 */
package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Provider;

public final class WeenDataProvider_Factory implements Factory<WeenDataProvider> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<WeenApi> weenApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public WeenDataProvider_Factory(
      Provider<AuthManager> authManagerProvider,
      Provider<WeenApi> weenApiProvider,
      Provider<CacheManager> cacheManagerProvider) {

    this.authManagerProvider = authManagerProvider;
    this.weenApiProvider = weenApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * A new WeenDataProvider is built on each call; whether instances share dependencies depends on
   * the providers.
   */
  @Override
  public WeenDataProvider get() {
    return newInstance(
        authManagerProvider.get(), weenApiProvider.get(), cacheManagerProvider.get());
  }

  public static WeenDataProvider_Factory create(
      Provider<AuthManager> authManagerProvider,
      Provider<WeenApi> weenApiProvider,
      Provider<CacheManager> cacheManagerProvider) {

    return new WeenDataProvider_Factory(
        authManagerProvider, weenApiProvider, cacheManagerProvider);
  }

  public static WeenDataProvider newInstance(
      AuthManager authManager, WeenApi weenApi, CacheManager cacheManager) {

    return new WeenDataProvider(authManager, weenApi, cacheManager);
  }
}
