/*
 * Dagger factory for SavingsModel. Each get() takes a new CacheManager and ChartsProvider from
 * their providers and passes them to newInstance, which calls the package-private constructor.
 */
package fr.garrarix.activity.main.fragment.savings;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.ChartsProvider;

import javax.inject.Provider;

public final class SavingsModel_Factory implements Factory<SavingsModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ChartsProvider> chartsProvider;

  public SavingsModel_Factory(Provider<CacheManager> cacheManagerProvider,
      Provider<ChartsProvider> chartsProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.chartsProvider = chartsProvider;
  }

  @Override
  public SavingsModel get() {
    // Both dependencies are read on every call, so provider scoping decides whether instances are
    // shared.
    return newInstance(cacheManagerProvider.get(), chartsProvider.get());
  }

  public static SavingsModel_Factory create(Provider<CacheManager> cacheManagerProvider,
      Provider<ChartsProvider> chartsProvider) {
    return new SavingsModel_Factory(cacheManagerProvider, chartsProvider);
  }

  public static SavingsModel newInstance(CacheManager cacheManager,
      ChartsProvider chartsProvider) {
    return new SavingsModel(cacheManager, chartsProvider);
  }
}
