/*
 * Supplies SmartphoneEditor objects for Dagger. It holds providers for AuthManager, CacheManager
 * and WeenApi and reads each only when get runs. create wires up the factory, and newInstance
 * constructs from dependencies already at hand.
 */
package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Provider;

public final class SmartphoneEditor_Factory implements Factory<SmartphoneEditor> {
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<WeenApi> weenApiProvider;

  public SmartphoneEditor_Factory(Provider<AuthManager> authManagerProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<WeenApi> weenApiProvider) {
    this.authManagerProvider = authManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.weenApiProvider = weenApiProvider;
  }

  /**
   * Every call builds a new SmartphoneEditor, passing the three provider values in constructor
   * order.
   */
  @Override
  public SmartphoneEditor get() {
    return newInstance(authManagerProvider.get(), cacheManagerProvider.get(), weenApiProvider.get());
  }

  /**
   * Only stores the providers; none is read until get.
   */
  public static SmartphoneEditor_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<WeenApi> weenApiProvider) {
    return new SmartphoneEditor_Factory(authManagerProvider, cacheManagerProvider, weenApiProvider);
  }

  /**
   * Skips the providers entirely.
   */
  public static SmartphoneEditor newInstance(AuthManager authManager, CacheManager cacheManager,
      WeenApi weenApi) {
    return new SmartphoneEditor(authManager, cacheManager, weenApi);
  }
}
