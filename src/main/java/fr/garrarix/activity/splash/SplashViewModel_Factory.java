/*
 * Builds SplashViewModel instances. get takes a CacheManager from the provider and calls
 * newInstance, so each call runs the constructor and its cache invalidation again; create only
 * wraps the provider.
 */
package fr.garrarix.activity.splash;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  public SplashViewModel_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(cacheManagerProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<CacheManager> cacheManagerProvider) {
    return new SplashViewModel_Factory(cacheManagerProvider);
  }

  public static SplashViewModel newInstance(CacheManager cacheManager) {
    // Being in the same package lets this call the package-private constructor.
    return new SplashViewModel(cacheManager);
  }
}
