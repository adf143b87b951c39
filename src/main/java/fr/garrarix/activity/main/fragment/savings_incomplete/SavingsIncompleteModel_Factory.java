/*
 * Dagger factory for SavingsIncompleteModel. On every call, get asks the CacheManager provider for
 * an instance and builds a new model, keeping none. create wraps a provider into a factory, and
 * newInstance calls the package-private constructor from within this package.
 */
package fr.garrarix.activity.main.fragment.savings_incomplete;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;

import javax.inject.Provider;

public final class SavingsIncompleteModel_Factory implements Factory<SavingsIncompleteModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  public SavingsIncompleteModel_Factory(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public SavingsIncompleteModel get() {
    return newInstance(cacheManagerProvider.get());
  }

  public static SavingsIncompleteModel_Factory create(
      Provider<CacheManager> cacheManagerProvider) {
    return new SavingsIncompleteModel_Factory(cacheManagerProvider);
  }

  public static SavingsIncompleteModel newInstance(CacheManager cacheManager) {
    return new SavingsIncompleteModel(cacheManager);
  }
}
