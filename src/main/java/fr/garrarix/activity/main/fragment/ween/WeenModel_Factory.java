/*
 * Supplies WeenModel instances for dependency injection, building each one around a CacheManager
 * pulled from the provider at that moment.
 */
package fr.garrarix.activity.main.fragment.ween;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;

import javax.inject.Provider;

public final class WeenModel_Factory implements Factory<WeenModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  public WeenModel_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public WeenModel get() {
    return newInstance(cacheManagerProvider.get());
  }

  public static WeenModel_Factory create(Provider<CacheManager> cacheManagerProvider) {
    return new WeenModel_Factory(cacheManagerProvider);
  }

  /**
   * Static path that builds a model directly from an existing CacheManager.
   */
  public static WeenModel newInstance(CacheManager cacheManager) {
    return new WeenModel(cacheManager);
  }
}
