/*
 * Builds AuthManager instances for Dagger. get asks each Provider for its current value and passes
 * the three to the constructor. create and newInstance are static shortcuts: create wires up the
 * factory, and newInstance constructs directly when the dependencies are already at hand.
 */
package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.misc.service.PhoneService;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<WeenApi> weenApiProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<PhoneService> phoneServiceProvider;

  public AuthManager_Factory(
      Provider<WeenApi> weenApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<PhoneService> phoneServiceProvider) {
    this.weenApiProvider = weenApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.phoneServiceProvider = phoneServiceProvider;
  }

  /**
   * Builds a new AuthManager on every call. The providers are read here rather than when the
   * factory is made, so each get sees their values at that moment.
   */
  @Override
  public AuthManager get() {
    return newInstance(weenApiProvider.get(), cacheManagerProvider.get(), phoneServiceProvider.get());
  }

  public static AuthManager_Factory create(
      Provider<WeenApi> weenApiProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<PhoneService> phoneServiceProvider) {
    return new AuthManager_Factory(weenApiProvider, cacheManagerProvider, phoneServiceProvider);
  }

  public static AuthManager newInstance(WeenApi weenApi, CacheManager cacheManager,
      PhoneService phoneService) {
    return new AuthManager(weenApi, cacheManager, phoneService);
  }
}
