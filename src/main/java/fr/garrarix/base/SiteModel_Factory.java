/*
 * Builds SiteModel instances for Dagger. get() asks the held provider for a CacheManager on every
 * call and passes it to newInstance, which calls the SiteModel constructor.
 */
package fr.garrarix.base;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;

import javax.inject.Provider;

public final class SiteModel_Factory implements Factory<SiteModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  public SiteModel_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SiteModel get() {
    // Each call makes a new SiteModel, since nothing here keeps the instance.
    return newInstance(cacheManagerProvider.get());
  }

  public static SiteModel_Factory create(Provider<CacheManager> cacheManagerProvider) {
    return new SiteModel_Factory(cacheManagerProvider);
  }

  public static SiteModel newInstance(CacheManager cacheManager) {
    return new SiteModel(cacheManager);
  }
}
