/*
 * Dagger factory whose get() calls DataCacheModule.provideWeenSitePreferencesServiceHelper,
 * fetching the Context from its provider at that moment. Components obtain it through the static
 * create method. The constructor checks its arguments only when Java assertions are enabled.
 */
package fr.garrarix.infrastructure.persistence;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class DataCacheModule_ProvideWeenSitePreferencesServiceHelperFactory
    implements Factory<IWeenSitePreferencesDataCacheHelperService> {
  private final DataCacheModule module;

  private final Provider<Context> contextProvider;

  public DataCacheModule_ProvideWeenSitePreferencesServiceHelperFactory(
      DataCacheModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Caches nothing, so each get() calls the module again and returns a new helper. A null from the
   * module becomes a NullPointerException carrying the given message.
   */
  @Override
  public IWeenSitePreferencesDataCacheHelperService get() {
    return Preconditions.checkNotNull(
        module.provideWeenSitePreferencesServiceHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWeenSitePreferencesDataCacheHelperService>
      create(DataCacheModule module, Provider<Context> contextProvider) {
    return new DataCacheModule_ProvideWeenSitePreferencesServiceHelperFactory(
        module, contextProvider);
  }
}
