/*
 * Dagger factory that builds ChartsModel from providers of CacheManager and ChartsProvider. create
 * wraps the two providers. get pulls one value from each provider and passes them to newInstance,
 * which calls the package-private constructor.
 */
package fr.garrarix.activity.charts;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.ChartsProvider;

import javax.inject.Provider;

public final class ChartsModel_Factory implements Factory<ChartsModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ChartsProvider> chartsProvider;

  public ChartsModel_Factory(
      Provider<CacheManager> cacheManagerProvider, Provider<ChartsProvider> chartsProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.chartsProvider = chartsProvider;
  }

  @Override
  public ChartsModel get() {
    return newInstance(cacheManagerProvider.get(), chartsProvider.get());
  }

  public static ChartsModel_Factory create(
      Provider<CacheManager> cacheManagerProvider, Provider<ChartsProvider> chartsProvider) {
    return new ChartsModel_Factory(cacheManagerProvider, chartsProvider);
  }

  /**
   * newInstance skips the providers and takes ready objects directly.
   */
  public static ChartsModel newInstance(
      CacheManager cacheManager, ChartsProvider chartsProvider) {
    return new ChartsModel(cacheManager, chartsProvider);
  }
}
